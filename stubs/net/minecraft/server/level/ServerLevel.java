// Stand-in.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import java.util.*;

public class ServerLevel extends Level {
	public final List<Map.Entry<ResourceLocation, BlockPos>> templates = new ArrayList<>();

	public boolean m_5776_() {
		return false;
	}

	/**
	 * Returns a new manager on each call, unlike Minecraft's single server-wide one.
	 */
	public StructureTemplateManager m_215082_() {
		return new StructureTemplateManager();
	}
}
