/*
 * Registers one mob effect, no_effect, in the blood_spruce namespace; PlayerDiesProcedure grows a
 * tree for a dying non-player only while it carries this effect.
 */
package net.mcreator.bloodspruce.init;

import net.mcreator.bloodspruce.potion.NoEffectMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodSpruceModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "blood_spruce");
	public static final RegistryObject<MobEffect> NO_EFFECT = REGISTRY.register("no_effect", () -> new NoEffectMobEffect());
}
