// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

/**
 * Carries no respawn destination, unlike NeoForge's event.
 */
public class PlayerRespawnPositionEvent extends PlayerEvent {
    public PlayerRespawnPositionEvent(Player player) { super(player); }
}
