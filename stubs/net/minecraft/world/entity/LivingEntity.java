// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.effect.*;
import net.minecraft.world.level.Level;

import java.util.*;

public class LivingEntity extends Entity {
	private final Set<MobEffect> effects = new HashSet<>();

	public LivingEntity(Level level) {
		super(level);
	}

	public boolean m_7292_(MobEffectInstance instance) {
		// Keeps effect types only and never expires them, unlike Minecraft.
		return effects.add(instance.effect());
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.contains(effect);
	}
}
