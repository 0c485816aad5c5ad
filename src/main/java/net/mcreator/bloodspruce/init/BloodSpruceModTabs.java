/*
 * Adds the blood spruce leaves item to one existing vanilla creative tab when the mod event bus
 * builds that tab's contents, and leaves every other tab untouched. The item comes from the
 * block's registry entry, so block registration must have run first.
 */
package net.mcreator.bloodspruce.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BloodSpruceModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "blood_spruce");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		if (tabData.getTabKey() == CreativeModeTabs.f_256776_) {
			tabData.m_246326_(BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_5456_());
		}
	}
}
