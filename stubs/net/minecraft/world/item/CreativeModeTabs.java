// Stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256776_ = new ResourceKey<>();
	public static final ResourceKey<CreativeModeTab> f_256788_ = new ResourceKey<>();
}
