// Stand-in for the host (Minecraft).
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    /**
     * Fixed in this stub, whereas Minecraft reads the world's saved spawn point.
     */
    public BlockPos getSharedSpawnPos() { return new BlockPos(0, 64, 0); }

    public List<ServerPlayer> players() { return server.getPlayers().stream().filter(p -> p.level() == this).toList(); }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound.id() + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
    }
}
