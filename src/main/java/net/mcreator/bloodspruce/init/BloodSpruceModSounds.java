/*
 * Registers the kill sound under the id entity.blood_spruce.kill in the blood_spruce namespace,
 * building the event from that same location. PlayerDiesProcedure looks the sound up again by this
 * string.
 */
package net.mcreator.bloodspruce.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodSpruceModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "blood_spruce");
	public static final RegistryObject<SoundEvent> ENTITY_BLOOD_SPRUCE_KILL = REGISTRY.register("entity.blood_spruce.kill",
			() -> SoundEvent.m_262824_(new ResourceLocation("blood_spruce", "entity.blood_spruce.kill")));
}
