// Stand-in.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

import java.util.Map;

public record AttachCapabilitiesEvent<T>(T getObject, Map<ResourceLocation, ICapabilityProvider> getCapabilities) implements Event {
	public void addCapability(ResourceLocation key, ICapabilityProvider capability) {
		// Overwrites a duplicate key, whereas Forge throws.
		getCapabilities.put(key, capability);
	}
}
