// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Carries no new spawn position or level, unlike NeoForge's event.
 */
public class PlayerSetSpawnEvent extends PlayerEvent implements ICancellableEvent {
    private final boolean forced;

    public PlayerSetSpawnEvent(Player player, boolean forced) {
        super(player);
        this.forced = forced;
    }

    public boolean isForced() { return forced; }
}
