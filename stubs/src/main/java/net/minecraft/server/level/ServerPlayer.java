// Stand-in for the host (Minecraft).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerSetSpawnEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private final String name;
    private ResourceKey<Level> respawnDimension;
    private BlockPos respawnPosition;

    public ServerPlayer(String name, ServerLevel level, BlockPos pos) {
        this.name = name;
        server = level.server;
        teleportTo(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
    }

    public String getScoreboardName() { return name; }
    public ServerLevel serverLevel() { return (ServerLevel) level; }
    public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }
    public BlockPos getRespawnPosition() { return respawnPosition; }
    public void sendSystemMessage(Component message) { System.out.println("[" + name + "] " + message.getString()); }

    /**
     * Only moves the player; the rotations are ignored here, unlike in Minecraft.
     */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * angle and sendMessage are ignored here, whereas Minecraft also stores the angle and can
     * message the player.
     */
    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        if (!NeoForge.EVENT_BUS.post(new PlayerSetSpawnEvent(this, forced)).isCanceled()) {
            respawnDimension = dimension;
            respawnPosition = pos;
        }
    }

    @Override
    public String toString() { return name + " in " + level.dimension() + " at " + x + " " + y + " " + z; }
}
