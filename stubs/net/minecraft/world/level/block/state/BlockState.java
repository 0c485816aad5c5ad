// Stand-in.
package net.minecraft.world.level.block.state;

import com.google.gson.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.*;

public record BlockState(Block m_60734_) {
	public boolean m_204336_(TagKey<Block> tag) {
		ResourceLocation id = tag.location();
		// Reads the tag file on each call and matches plain ids only, whereas Minecraft also
		// resolves nested tags.
		InputStream file = BlockState.class.getResourceAsStream("/data/" + id.namespace() + "/tags/blocks/" + id.path() + ".json");
		if (file == null)
			return false;
		try (Reader reader = new InputStreamReader(file)) {
			JsonArray values = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values");
			return values.contains(new JsonPrimitive(String.valueOf(ForgeRegistries.BLOCKS.getKey(m_60734_))));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
