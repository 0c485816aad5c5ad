// Stand-in for Forge's mod loader and a server: loads the mod as Forge does, then runs a world.
package example;

import net.mcreator.bloodspruce.init.BloodSpruceModMobEffects;
import net.mcreator.bloodspruce.network.BloodSpruceModVariables;
import net.mcreator.bloodspruce.procedures.PlayerDiesProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

import java.nio.file.*;
import java.util.*;

public class ExampleServer {
	public static final List<BuildCreativeModeTabContentsEvent> TABS = new ArrayList<>();

	public static synchronized void load() throws Exception {
		if (!TABS.isEmpty())
			return;
		Path root = Path.of(ExampleServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Class<?>> classes = new ArrayList<>();
		for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList())
			classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, ExampleServer.class.getClassLoader()));
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class))
				type.getDeclaredConstructor().newInstance();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				(type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		// Fires RegisterEvent for these four registries alone, whereas Forge fires it for every
		// registry.
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.SOUND_EVENTS))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		// Builds contents for these two tabs only, whereas Forge builds every tab.
		for (var tab : List.of(CreativeModeTabs.f_256776_, CreativeModeTabs.f_256788_))
			TABS.add(new BuildCreativeModeTabContentsEvent(tab, new ArrayList<>()));
		TABS.forEach(modBus::post);
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks * 2; i++)
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.values()[i % 2]));
	}

	private static <E extends LivingEntity> E onGround(E entity, int x) {
		entity.m_6034_(x, 64, 0);
		entity.m_6853_(true);
		entity.m_7292_(new MobEffectInstance(BloodSpruceModMobEffects.NO_EFFECT.get()));
		return entity;
	}

	/** Under No Effect at y 64, z 0: a mob dies at x 0, an infected player with timer 4800 at x 10; the procedure runs for a mob at x 20. */
	public static ServerLevel world() {
		ServerLevel level = new ServerLevel();
		Minecraft.m_91087_().f_91074_ = new Player(new Level());
		ServerPlayer player = onGround(new ServerPlayer(level), 10);
		for (Player each : List.of(player, Minecraft.m_91087_().f_91074_))
			each.getCapability(BloodSpruceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.infected = true;
				variables.timer = 4800;
				variables.damage = 5;
			});
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(onGround(new LivingEntity(level), 0)));
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
		PlayerDiesProcedure.execute(level, 20, 64, 0, onGround(new LivingEntity(level), 20));
		return level;
	}

	public static void main(String[] args) throws Exception {
		load();
		System.out.println("Natural Blocks tab: " + TABS.get(0).getEntries().stream().map(ForgeRegistries.ITEMS::getKey).toList());
		ServerLevel level = world();
		level.blocks.forEach((pos, state) -> System.out.println(ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " at " + pos));
		System.out.println("sounds: " + level.sounds);
		for (int tick = 20; tick <= 40; tick += 20) {
			tick(20);
			System.out.println("templates placed by tick " + tick + ": " + level.templates);
		}
		var client = Minecraft.m_91087_().f_91074_.getCapability(BloodSpruceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		System.out.println("client's player: infected " + client.infected + ", timer " + client.timer + ", damage " + client.damage);
	}
}
