package net.mcreator.simplerespawnobelisk.events;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerRespawnPositionEvent;

/**
 * PlayerRespawnPositionHandler
 *
 * Logs when the respawn position event fires for a player.
 * The respawn position itself is not changed here.
 */
@EventBusSubscriber
public class PlayerRespawnPositionHandler {

    /**
     * Diagnostic only. It prints to standard output for each player and never changes the respawn
     * position.
     */
    @SubscribeEvent
    public static void onRespawnPosition(PlayerRespawnPositionEvent event) {

        // Only care about players
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        // Confirm event fires
        System.out.println("PlayerRespawnPositionEvent fired!");
    }
}
