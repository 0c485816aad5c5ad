/*
 * Grows a blood spruce where a qualifying living entity dies. onEntityDeath passes the entity's
 * level and position to the private execute. execute returns early if the entity is null, if a
 * check on the entity is true, or if it stands on one of the listed blocks. A grounded non-player
 * carrying NO_EFFECT, or a grounded player whose stored timer has reached 4800, gets the kill
 * sound, a two-block column, up to six leaf blocks where the tag allows, and two structure
 * templates placed one after the other through nested queued work. Every player who gets past the
 * early returns then has infected, timer and damage reset in the player-variables capability.
 */
package net.mcreator.bloodspruce.procedures;

import javax.annotation.Nullable;

import net.mcreator.bloodspruce.BloodSpruceMod;
import net.mcreator.bloodspruce.init.BloodSpruceModBlocks;
import net.mcreator.bloodspruce.init.BloodSpruceModMobEffects;
import net.mcreator.bloodspruce.network.BloodSpruceModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class PlayerDiesProcedure {
	/**
	 * Listens for every living death on the game bus. It passes the dying entity's level and
	 * coordinates on, so x, y and z equal the entity's position at the moment of death.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	/**
	 * Entry point for callers that have no event; runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The early returns come before both branches, so a player who dies on one of the listed
	 * blocks keeps infected, timer and damage unchanged.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Ends the procedure when this entity check is true, before any block is read or written.
		if (entity.m_5842_())
			return;
		// nothing grows when the entity died standing on one of these blocks
		if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get()
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == Blocks.f_50050_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == Blocks.f_50051_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == Blocks.f_50052_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == Blocks.f_50053_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == Blocks.f_50054_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == Blocks.f_50055_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == Blocks.f_220838_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == Blocks.f_152470_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == Blocks.f_152471_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() - 1), (entity.m_20189_() + 0))).m_60734_() == Blocks.f_271115_)
			return;
		// Non-player case: the entity must be on the ground and be a LivingEntity that currently
		// has NO_EFFECT. Any other non-player death passes through with no change.
		if (!(entity instanceof Player) && entity.m_20096_()
				&& entity instanceof LivingEntity _livEnt21 && _livEnt21.m_21023_(BloodSpruceModMobEffects.NO_EFFECT.get()) == true) {
			// Sound plays at the x, y, z arguments. On the server it is played with a null player
			// so nearby clients hear it; on the client it plays locally. A LevelAccessor that is
			// not a Level plays nothing.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("blood_spruce:entity.blood_spruce.kill")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("blood_spruce:entity.blood_spruce.kill")), SoundSource.PLAYERS,
							1, 1, false);
				}
			}
			// Replaces whatever stands at the entity's feet and one block above, with no tag
			// check. BlockPos.m_274561_ floors the doubles, so a death at (10.7, 64.0, -3.2)
			// writes (10, 64, -4) and (10, 65, -4). Flag 3 updates neighbours and sends the change
			// to clients.
			world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 0), (entity.m_20189_() + 0)), Blocks.f_50000_.m_49966_(), 3);
			world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 1), (entity.m_20189_() + 0)), Blocks.f_50000_.m_49966_(), 3);
			// Six candidate leaf spots are the four horizontal neighbours of the upper column
			// block and the two cells above it. Each is replaced only if its current block is in
			// the blood_spruce:red_leave_placeable tag. For a column at (10, 64, 10) these are
			// (10, 65, 9), (10, 65, 11), (9, 65, 10), (11, 65, 10), (10, 66, 10) and (10, 67, 10).
			if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 1), (entity.m_20189_() - 1)))
					.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
				world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 1), (entity.m_20189_() - 1)),
						BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
			}
			if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 1), (entity.m_20189_() + 1)))
					.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
				world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 1), (entity.m_20189_() + 1)),
						BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
			}
			if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() - 1), (entity.m_20186_() + 1), (entity.m_20189_() + 0)))
					.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
				world.m_7731_(BlockPos.m_274561_((entity.m_20185_() - 1), (entity.m_20186_() + 1), (entity.m_20189_() + 0)),
						BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
			}
			if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 1), (entity.m_20186_() + 1), (entity.m_20189_() + 0)))
					.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
				world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 1), (entity.m_20186_() + 1), (entity.m_20189_() + 0)),
						BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
			}
			if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 2), (entity.m_20189_() + 0)))
					.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
				world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 2), (entity.m_20189_() + 0)),
						BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
			}
			if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 3), (entity.m_20189_() + 0)))
					.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
				world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 3), (entity.m_20189_() + 0)),
						BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
			}
			// Template placement is queued with a delay argument of 20. The second template is
			// queued only from inside the first job, so blood_spruce2_spawns is placed before
			// blood_spruce_spawns.
			BloodSpruceMod.queueServerWork(20, () -> {
				if (world instanceof ServerLevel _serverLevel) {
					// Only a server level loads templates. A missing template or a non-server
					// level skips this placement, but the next job is still queued.
					StructureTemplate template = _serverLevel.m_215082_().m_230359_(new ResourceLocation("blood_spruce", "blood_spruce2_spawns"));
					if (template != null) {
						// Position and pivot are both the entity's position moved -2 on x and z,
						// read when the job runs rather than at death. For an entity at (10, 64,
						// 10) the template origin is (8, 64, 8). No rotation or mirror is applied,
						// template entities are not ignored, and flag 3 is used.
						template.m_230328_(_serverLevel,
								BlockPos.m_274561_((entity.m_20185_() - 2), (entity.m_20186_() + 0), (entity.m_20189_() - 2)),
								BlockPos.m_274561_((entity.m_20185_() - 2), (entity.m_20186_() + 0), (entity.m_20189_() - 2)),
								new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _serverLevel.f_46441_, 3);
					}
				}
				// Nested here, so this delay only starts once the first template job has run.
				BloodSpruceMod.queueServerWork(20, () -> {
					if (world instanceof ServerLevel _serverLevel) {
						StructureTemplate template = _serverLevel.m_215082_().m_230359_(new ResourceLocation("blood_spruce", "blood_spruce_spawns"));
						if (template != null) {
							template.m_230328_(_serverLevel,
									BlockPos.m_274561_((entity.m_20185_() - 2), (entity.m_20186_() + 0), (entity.m_20189_() - 2)),
									BlockPos.m_274561_((entity.m_20185_() - 2), (entity.m_20186_() + 0), (entity.m_20189_() - 2)),
									new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _serverLevel.f_46441_, 3);
						}
					}
				});
			});
		}
		// Player case: every player who gets here has infected, timer and damage reset below. The
		// tree grows only when the player is on the ground and the stored timer is at least 4800.
		if (entity instanceof Player) {
			// If the capability is absent, the timer is read from a newly built PlayerVariables
			// instead. A player with timer 4799 gets no tree but is still reset.
			if (entity.m_20096_() && (entity.getCapability(BloodSpruceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BloodSpruceModVariables.PlayerVariables())).timer >= 4800) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("blood_spruce:entity.blood_spruce.kill")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("blood_spruce:entity.blood_spruce.kill")), SoundSource.PLAYERS,
								1, 1, false);
					}
				}
				// Same growth steps as the non-player case: the column, the tagged leaf spots,
				// then the two templates in order.
				world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 0), (entity.m_20189_() + 0)), Blocks.f_50000_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 1), (entity.m_20189_() + 0)), Blocks.f_50000_.m_49966_(), 3);
				if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 1), (entity.m_20189_() - 1)))
						.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
					world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 1), (entity.m_20189_() - 1)),
							BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
				}
				if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 1), (entity.m_20189_() + 1)))
						.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
					world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 1), (entity.m_20189_() + 1)),
							BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
				}
				if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() - 1), (entity.m_20186_() + 1), (entity.m_20189_() + 0)))
						.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
					world.m_7731_(BlockPos.m_274561_((entity.m_20185_() - 1), (entity.m_20186_() + 1), (entity.m_20189_() + 0)),
							BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
				}
				if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 1), (entity.m_20186_() + 1), (entity.m_20189_() + 0)))
						.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
					world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 1), (entity.m_20186_() + 1), (entity.m_20189_() + 0)),
							BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
				}
				if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 2), (entity.m_20189_() + 0)))
						.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
					world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 2), (entity.m_20189_() + 0)),
							BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
				}
				if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 3), (entity.m_20189_() + 0)))
						.m_204336_(BlockTags.create(new ResourceLocation("blood_spruce:red_leave_placeable")))) {
					world.m_7731_(BlockPos.m_274561_((entity.m_20185_() + 0), (entity.m_20186_() + 3), (entity.m_20189_() + 0)),
							BloodSpruceModBlocks.BLOOD_SPRUCE_LEAVES.get().m_49966_(), 3);
				}
				// These jobs read the dead player's position when they run, using the entity
				// captured at death.
				BloodSpruceMod.queueServerWork(20, () -> {
					if (world instanceof ServerLevel _serverLevel) {
						StructureTemplate template = _serverLevel.m_215082_().m_230359_(new ResourceLocation("blood_spruce", "blood_spruce2_spawns"));
						if (template != null) {
							template.m_230328_(_serverLevel,
									BlockPos.m_274561_((entity.m_20185_() - 2), (entity.m_20186_() + 0), (entity.m_20189_() - 2)),
									BlockPos.m_274561_((entity.m_20185_() - 2), (entity.m_20186_() + 0), (entity.m_20189_() - 2)),
									new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _serverLevel.f_46441_, 3);
						}
					}
					BloodSpruceMod.queueServerWork(20, () -> {
						if (world instanceof ServerLevel _serverLevel) {
							StructureTemplate template = _serverLevel.m_215082_().m_230359_(new ResourceLocation("blood_spruce", "blood_spruce_spawns"));
							if (template != null) {
								template.m_230328_(_serverLevel,
										BlockPos.m_274561_((entity.m_20185_() - 2), (entity.m_20186_() + 0), (entity.m_20189_() - 2)),
										BlockPos.m_274561_((entity.m_20185_() - 2), (entity.m_20186_() + 0), (entity.m_20189_() - 2)),
										new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _serverLevel.f_46441_, 3);
							}
						}
					});
				});
			}
			{
				// Each field is written and synced in its own capability call, so three syncs go
				// out. If the capability is absent, nothing is written.
				boolean _setval = false;
				entity.getCapability(BloodSpruceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.infected = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// timer returns to 0, so a later death grows a tree only after it climbs back to
				// 4800.
				double _setval = 0;
				entity.getCapability(BloodSpruceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.timer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// damage is cleared last, after infected and timer.
				double _setval = 0;
				entity.getCapability(BloodSpruceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.damage = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
