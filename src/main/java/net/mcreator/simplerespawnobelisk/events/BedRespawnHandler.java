package net.mcreator.simplerespawnobelisk.events;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerSetSpawnEvent;

/**
 * BedRespawnHandler
 *
 * Prevents players from setting their spawn point by using beds.
 *
 * Instead of blocking bed usage entirely, this handler cancels
 * non-forced spawn updates, so beds can still be used normally
 * while the spawn point stays unchanged.
 *
 * This mod uses a custom respawn system:
 * Respawn Obelisk > World Spawn
 *
 * By cancelling {@link PlayerSetSpawnEvent} here, we prevent
 * an accidental bed respawn point from overriding that system.
 *
 * NeoForge automatically registers this class because it:
 * - Is marked with @EventBusSubscriber
 * - Has a static @SubscribeEvent method
 */
@EventBusSubscriber
public class BedRespawnHandler {

    /**
     * Runs for every spawn-point change, not only beds. Any update that is not forced is
     * cancelled, so other sources that set spawn without forcing it are blocked as well.
     */
    @SubscribeEvent
    public static void onSetSpawn(PlayerSetSpawnEvent event) {

        // Allow forced spawn updates
        if (event.isForced()) {
            return;
        }

        // Prevent normal spawn updates
        event.setCanceled(true);
    }
}
