/*
 * Defines a leaves block that takes all its properties from Blocks.f_50051_ and adds no behaviour
 * of its own.
 */
package net.mcreator.bloodspruce.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BloodSpruceLeavesBlock extends LeavesBlock {
	public BloodSpruceLeavesBlock() {
		super(BlockBehaviour.Properties.m_60926_(Blocks.f_50051_));
	}
}
