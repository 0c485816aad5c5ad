// Stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no damage source, unlike Forge's.
 */
public record LivingDeathEvent(LivingEntity getEntity) implements Event {
}
