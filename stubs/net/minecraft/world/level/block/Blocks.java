// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	/**
	 * Only a few blocks here, each made with null properties, while Minecraft's Blocks holds far
	 * more.
	 */
	public static final Block f_50016_ = register("air", new Block(null));
	public static final Block f_49990_ = register("water", new Block(null));
	public static final Block f_50000_ = register("spruce_log", new Block(null));
	public static final Block f_50050_ = leaves("oak");
	public static final Block f_50051_ = leaves("spruce");
	public static final Block f_50052_ = leaves("birch");
	public static final Block f_50053_ = leaves("jungle");
	public static final Block f_50054_ = leaves("acacia");
	public static final Block f_50055_ = leaves("dark_oak");
	public static final Block f_220838_ = leaves("mangrove");
	public static final Block f_152470_ = leaves("azalea");
	public static final Block f_152471_ = leaves("flowering_azalea");
	public static final Block f_271115_ = leaves("cherry");

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
		return block;
	}

	private static Block leaves(String wood) {
		return register(wood + "_leaves", new LeavesBlock(null));
	}
}
