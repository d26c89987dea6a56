package net.mcreator.simplerespawnobelisk.events;

import net.mcreator.simplerespawnobelisk.block.SimpleRespawnObeliskBlock;
import net.mcreator.simplerespawnobelisk.manager.ObeliskManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * PlayerRespawnHandler
 *
 * Handles player respawning.
 *
 * If the player has an Obelisk respawn point saved, they will
 * be teleported back to it when they respawn.
 *
 * If the obelisk was depleted, the player is told so and
 * respawns normally instead.
 */
@EventBusSubscriber
public class PlayerRespawnHandler {

    /**
     * Runs after the player has respawned at the normal position. The teleport below then moves
     * them to the obelisk.
     */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {

        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        // Check if obelisk charge reached 0
        CompoundTag persisted = player.getPersistentData()
                .getCompound("PlayerPersisted");

        // This is checked before hasObelisk, because the death handler already removed the
        // reference when it set the flag.
        if (persisted.getBoolean("show_obelisk_depleted_message")) {
            player.sendSystemMessage(
                    Component.literal("Your Respawn Obelisk has been depleted.")
            );

            // Clear the flag so message only shows once
            persisted.remove("show_obelisk_depleted_message");
            // The tag is written back in case getCompound returned a detached empty tag.
            player.getPersistentData().put("PlayerPersisted", persisted);
        }

        if (!ObeliskManager.hasObelisk(player))
            return;

        ServerLevel level = player.server.overworld();
        BlockPos pos = ObeliskManager.getObelisk(player);

        BlockState state = level.getBlockState(pos);

        // The obelisk can be broken between death and respawn.
        if (!(state.getBlock() instanceof SimpleRespawnObeliskBlock)) {
            ObeliskManager.removeObelisk(player);
            return;
        }

        // Teleport player to the obelisk
        ObeliskManager.teleportToObelisk(player);
    }
}
