/*
 * Registers the mod's one block, the blood spruce leaves, in the blood_spruce namespace.
 * BLOOD_SPRUCE_LEAVES.get() only resolves after REGISTRY is on the mod event bus and block
 * registration has run.
 */
package net.mcreator.bloodspruce.init;

import net.mcreator.bloodspruce.block.BloodSpruceLeavesBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodSpruceModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "blood_spruce");
	public static final RegistryObject<Block> BLOOD_SPRUCE_LEAVES = REGISTRY.register("blood_spruce_leaves", () -> new BloodSpruceLeavesBlock());
}
