/*
 * Starts the blood_spruce mod: the constructor joins Forge's game bus and hands each content
 * register to the mod bus. Static members give a network channel and a work queue, which the END
 * phase of every server tick counts down and runs.
 */
package net.mcreator.bloodspruce;

import net.mcreator.bloodspruce.init.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;

@Mod("blood_spruce")
public class BloodSpruceMod {
	public BloodSpruceMod() {
		// Puts tick, an instance method, on the game bus.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BloodSpruceModSounds.REGISTRY.register(bus);
		BloodSpruceModBlocks.REGISTRY.register(bus);
		BloodSpruceModItems.REGISTRY.register(bus);
		BloodSpruceModMobEffects.REGISTRY.register(bus);
		BloodSpruceModTabs.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("blood_spruce", "blood_spruce"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick counts server ticks and is tested after each decrement, so a delay of 1 runs the action
	 * at the end of the next tick.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Actions run only after every entry has been counted down, so work they queue starts
			// counting on the next tick.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
