/*
 * Keeps three per-player values (an infected flag, a timer and a damage amount) in a Forge
 * capability and sends them to that player's client. Setup registers the capability type and a
 * server-to-client message on BloodSpruceMod's channel, and a game-bus listener gives each Player
 * a provider holding one PlayerVariables. Server code edits the fields and calls
 * syncPlayerVariables. The client decodes the message, and handler copies the values onto its own
 * player.
 */
package net.mcreator.bloodspruce.network;

import net.mcreator.bloodspruce.BloodSpruceMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.*;

import java.util.Optional;
import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BloodSpruceModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers message id 0, accepted only from server to client: buffer encodes it, the
		// FriendlyByteBuf constructor decodes it and handler applies it.
		BloodSpruceMod.PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler,
				Optional.of(NetworkDirection.PLAY_TO_CLIENT));
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only Player entities get a provider, each with its own PlayerVariables, so on other
			// entities the capability stays absent.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("blood_spruce", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Every lookup of this capability on one player yields the same PlayerVariables, and
			// any other capability comes back empty.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public boolean infected = false;
		public double timer = 0;
		public double damage = 0;

		public void syncPlayerVariables(Entity entity) {
			// Sends only from a ServerPlayer, to that same player, and does nothing for any other
			// entity.
			if (entity instanceof ServerPlayer serverPlayer)
				BloodSpruceMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// Reads a boolean and then two doubles, in the order buffer writes them, so the two
			// methods must change together.
			this.data = new PlayerVariables();
			this.data.infected = buffer.readBoolean();
			this.data.timer = buffer.readDouble();
			this.data.damage = buffer.readDouble();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.data.infected);
			buffer.writeDouble(message.data.timer);
			buffer.writeDouble(message.data.damage);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Runs as queued main-thread work and writes into the capability of
				// Minecraft.m_91087_().f_91074_; if that player has none, the values go into a
				// fresh object and are lost.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.infected = message.data.infected;
				variables.timer = message.data.timer;
				variables.damage = message.data.damage;
			});
			// Marked handled at once, before the queued copy has run.
			context.setPacketHandled(true);
		}
	}
}
