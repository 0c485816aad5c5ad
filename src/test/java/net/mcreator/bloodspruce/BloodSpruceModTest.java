/*
 * Runs the mod inside ExampleServer and checks four things: registration and tab listing, trees
 * grown for three deaths or direct calls, the values synced to the client's player, and templates
 * placed after 20 and 40 ticks. Blocks are compared as letter strings built by tree().
 */
package net.mcreator.bloodspruce;

import example.ExampleServer;
import net.mcreator.bloodspruce.network.BloodSpruceModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.*;

import java.util.*;

import static net.minecraftforge.registries.ForgeRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

class BloodSpruceModTest {
	/** A tree as tree() reads it: spruce logs at y 64 and 65, leaves around and above. */
	private static final String TREE = "aaaasaaaa ababsbaba aaaabaaaa aaaabaaaa ";
	private ServerLevel level;

	@BeforeEach
	void load() throws Exception {
		// Only the first load() call does any work, and world() then gives each test a new level
		// and new players.
		ExampleServer.load();
		level = ExampleServer.world();
	}

	/** The first letters of the blocks from (x-1, y, -1) to (x+1, y, 1), for y from 64 to 67. */
	private String tree(int x) {
		StringBuilder tree = new StringBuilder();
		// Each layer is nine letters and a space. i gives an x offset of i / 3 - 1 and a z offset
		// of i % 3 - 1, so i 4 is the column itself and i 1, 3, 5 and 7 are its side neighbours.
		for (int y = 64; y < 68; y++, tree.append(' '))
			for (int i = 0; i < 9; i++)
				tree.append(BLOCKS.getKey(level.m_8055_(new BlockPos(x + i / 3 - 1, y, i % 3 - 1)).m_60734_()).path().charAt(0));
		return tree.toString();
	}

	@Test
	void registersContentAndListsLeavesOnlyInNaturalBlocks() {
		ResourceLocation id = new ResourceLocation("blood_spruce:blood_spruce_leaves");
		assertSame(ITEMS.getValue(id), BLOCKS.getValue(id).m_5456_());
		assertNotNull(MOB_EFFECTS.getValue(new ResourceLocation("blood_spruce:no_effect")));
		assertEquals(List.of(ITEMS.getValue(id)), ExampleServer.TABS.get(0).getEntries());
		assertEquals(List.of(), ExampleServer.TABS.get(1).getEntries());
	}

	@Test
	void markedMobPlayerWithFullTimerAndDirectCallGrowTreesAndThePlayerResetsOnItsClient() {
		assertEquals(TREE + TREE + TREE, tree(0) + tree(10) + tree(20));
		assertEquals(Map.entry(SOUND_EVENTS.getValue(new ResourceLocation("blood_spruce:entity.blood_spruce.kill")), new BlockPos(10, 64, 0)), level.sounds.get(1));
		var client = Minecraft.m_91087_().f_91074_.getCapability(BloodSpruceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		// world() set the client's player to true, 4800 and 5, so these zeros show that a sync
		// message overwrote them.
		assertEquals(List.of(false, 0.0, 0.0), List.of(client.infected, client.timer, client.damage));
	}

	@Test
	void templatesFollowAfterTwentyAndFortyTicks() {
		// tick(19) posts 19 END phases, so the work due at tick 20 is still waiting.
		ExampleServer.tick(19);
		assertEquals(List.of(), level.templates);
		ExampleServer.tick(1);
		assertEquals(Map.entry(new ResourceLocation("blood_spruce:blood_spruce2_spawns"), new BlockPos(-2, 64, -2)), level.templates.get(0));
		ExampleServer.tick(19);
		assertEquals(3, level.templates.size());
		ExampleServer.tick(1);
		// Three templates exist by tick 39. Index 5, the sixth, is for the tree at x 20, shifted
		// by -2 on x and z.
		assertEquals(Map.entry(new ResourceLocation("blood_spruce:blood_spruce_spawns"), new BlockPos(18, 64, -2)), level.templates.get(5));
	}
}
