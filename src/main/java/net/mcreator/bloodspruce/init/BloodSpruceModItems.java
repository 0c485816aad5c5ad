/*
 * Registers one item under the blood_spruce namespace: a block item for the blood spruce leaves
 * block. The supplier looks that block up when it runs, so the block must already be registered by
 * then.
 */
package net.mcreator.bloodspruce.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodSpruceModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "blood_spruce");
	public static final RegistryObject<Item> BLOOD_SPRUCE_LEAVES = REGISTRY.register("blood_spruce_leaves", () -> new BlockItem(BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get(), new Item.Properties()));
}
