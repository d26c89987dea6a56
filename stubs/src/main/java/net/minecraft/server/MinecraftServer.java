// Stand-in for the host (Minecraft with NeoForge): the server and a console.
package net.minecraft.server;

import java.io.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.*;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();

    public MinecraftServer() throws Exception {
        ModLoader.load();
        // Only the Overworld and the Nether exist in this stub; Minecraft also has the End.
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel overworld() { return getLevel(Level.OVERWORLD); }
    public Collection<ServerPlayer> getPlayers() { return players.values(); }

    // A new name joins at the world spawn
    public ServerPlayer player(String name) {
        ServerLevel overworld = overworld();
        return players.computeIfAbsent(name, key -> new ServerPlayer(key, overworld, overworld.getSharedSpawnPos()));
    }

    public void use(ServerPlayer player, BlockPos pos) {
        BlockState state = player.level().getBlockState(pos);
        state.getBlock().useWithoutItem(state, player.level(), pos, player, new BlockHitResult());
    }

    /**
     * Only posts the event and ignores its cancellation, unlike the game, where a canceled
     * LivingDeathEvent stops the death.
     */
    public void die(ServerPlayer player) { NeoForge.EVENT_BUS.post(new LivingDeathEvent(player)); }

    // A new player at the spawn point, else the world spawn, with the old one's "PlayerPersisted" data
    public ServerPlayer respawn(ServerPlayer old) {
        // The stored position is used with no check of the blocks there, unlike the game, which
        // checks the block first.
        BlockPos spawn = old.getRespawnPosition();
        ServerLevel level = getLevel(spawn == null ? Level.OVERWORLD : old.getRespawnDimension());
        ServerPlayer player = new ServerPlayer(old.getScoreboardName(), level, spawn == null ? level.getSharedSpawnPos() : spawn);
        player.getPersistentData().put("PlayerPersisted", old.getPersistentData().getCompound("PlayerPersisted"));
        players.put(player.getScoreboardName(), player);
        NeoForge.EVENT_BUS.post(new PlayerRespawnPositionEvent(player));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /**
     * A console driver with its own commands, unlike Minecraft's server main.
     */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        String name = "Steve";
        server.player(name);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            ServerPlayer player = server.player(name);
            try {
                switch (w[0]) {
                    case "player" -> server.player(name = w[1]);
                    case "setblock" -> player.level().setBlock(pos(w),
                            Blocks.REGISTRY.get(w[4].contains(":") ? w[4] : "minecraft:" + w[4]).defaultBlockState(), 3);
                    case "use" -> server.use(player, pos(w));
                    case "kill" -> server.die(player);
                    case "respawn" -> server.respawn(player);
                    case "sleep", "spawnpoint" -> player.setRespawnPosition(player.level().dimension(), pos(w), 0, w[0].equals("spawnpoint"), true);
                    case "dimension" -> {
                        ServerLevel level = Objects.requireNonNull(server.getLevel(new ResourceKey<>("minecraft:" + w[1])));
                        BlockPos spawn = level.getSharedSpawnPos();
                        player.teleportTo(level, spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0, 0);
                    }
                    case "block" -> System.out.println(player.level().getBlockState(pos(w)));
                    case "where" -> System.out.println(player);
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                System.out.println("Cannot run '" + line + "': see the README for the commands");
            }
        }
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }
}
