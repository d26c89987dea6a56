package net.mcreator.simplerespawnobelisk.events;

import net.mcreator.simplerespawnobelisk.block.SimpleRespawnObeliskBlock;
import net.mcreator.simplerespawnobelisk.block.SimpleRespawnObeliskTopBlockBlock;
import net.mcreator.simplerespawnobelisk.manager.ObeliskManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * PlayerDeathHandler
 *
 * Handles when a player dies.
 *
 * If the player has an Obelisk respawn point, one charge
 * is consumed from the obelisk when they die.
 *
 * Important behavior:
 * - The charge is read from and written to the obelisk's BlockState.
 * - The top block's charge is kept in sync with the base block.
 * - If the charge is already 0 on death, the obelisk reference is
 *   removed from the player and a depleted message is flagged to be
 *   shown on respawn.
 * - If the saved position no longer holds an obelisk, the reference
 *   is removed.
 */
@EventBusSubscriber
public class PlayerDeathHandler {

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {

        // Only server players carry the persisted obelisk data. Deaths of all other entities are
        // ignored.
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        if (!ObeliskManager.hasObelisk(player))
            return;

        ServerLevel level = player.server.overworld();
        BlockPos obeliskPos = ObeliskManager.getObelisk(player);

        BlockState state = level.getBlockState(obeliskPos);

        // The saved spot may now hold another block. Clearing the reference here stops the respawn
        // handler from teleporting the player there.
        if (!(state.getBlock() instanceof SimpleRespawnObeliskBlock)) {
            ObeliskManager.removeObelisk(player);
            return;
        }

        // The base block's state is the source of truth for the charge. The top block only mirrors
        // it.
        int charge = state.getValue(SimpleRespawnObeliskBlock.CHARGE);

        // Charge already depleted
        if (charge == 0) {
            // Store message flag on player
            CompoundTag persisted = player.getPersistentData().getCompound("PlayerPersisted");
            // The charge is used up one death later than it reaches 0. With a charge of 1, this
            // death lowers it to 0 and the player still respawns at the obelisk. The next death
            // finds 0 and ends up here.
            persisted.putBoolean("show_obelisk_depleted_message", true);
            // getCompound gives back a new empty tag when the key is missing, so the tag must be
            // put back or the flag is lost.
            player.getPersistentData().put("PlayerPersisted", persisted);

            // Remove obelisk reference
            ObeliskManager.removeObelisk(player);
            return;
        }

        // Decrease charge
        charge--;

        BlockState updated = state.setValue(SimpleRespawnObeliskBlock.CHARGE, charge);
        // Flag 3 notifies neighbours and sends the change to clients.
        level.setBlock(obeliskPos, updated, 3);

        // Keep the top block's charge in sync
        BlockState top = level.getBlockState(obeliskPos.above());

        // Without this check, setValue would throw on a block that lacks the CHARGE property, such
        // as air where the top once stood.
        if (top.getBlock() instanceof SimpleRespawnObeliskTopBlockBlock) {
            level.setBlock(obeliskPos.above(),
                    top.setValue(SimpleRespawnObeliskTopBlockBlock.CHARGE, charge),
                    3
            );
        }

        // Plays audible cue to let player know the Obelisk was used.
        level.playSound(null, obeliskPos,
                SoundEvents.BEACON_DEACTIVATE,
                SoundSource.BLOCKS,
                1.0F, 1.0F);
    }
}
