/*
 * A neutral-category mob effect that passes colour -16777216 to MobEffect and overrides nothing.
 */
package net.mcreator.bloodspruce.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class NoEffectMobEffect extends MobEffect {
	public NoEffectMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16777216);
	}
}
