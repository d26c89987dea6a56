package net.mcreator.simplerespawnobelisk.manager;

import net.mcreator.simplerespawnobelisk.block.SimpleRespawnObeliskBlock;
import net.mcreator.simplerespawnobelisk.util.RespawnPositionFinder;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Central manager for the respawn obelisk system.
 *
 * This class handles all logic related to storing and retrieving
 * obelisk positions that players use for respawning.
 *
 * Instead of scattering NBT logic throughout the mod,
 * all obelisk storage handled here.
 */
public class ObeliskManager {

    /**
     * Saves a new Obelisk respawn point for the player.
     *
     * @param player The player activating the obelisk.
     * @param pos    Block position of the obelisk.
     */
    public static void saveObelisk(ServerPlayer player, BlockPos pos) {

        // All obelisk keys live in the "PlayerPersisted" compound. getCompound returns a new empty
        // tag when it is absent, which is why each write ends by putting the tag back.
        CompoundTag data = player.getPersistentData().getCompound("PlayerPersisted");

        // Marks that the player has an active obelisk respawn point
        data.putBoolean("has_obelisk", true);

        // Store the obelisk coordinates in persistent player data
        data.putInt("obelisk_x", pos.getX());
        // No dimension is stored. Obelisks activate only in the Overworld, where readers resolve these.
        data.putInt("obelisk_y", pos.getY());
        data.putInt("obelisk_z", pos.getZ());

        // Write the data back into the player's persisted NBT
        player.getPersistentData().put("PlayerPersisted", data);
    }

    /**
     * Checks whether the player has an obelisk respawn point.
     *
     * @param player Player to check
     * @return true if player has an obelisk saved
     */
    public static boolean hasObelisk(ServerPlayer player) {

        CompoundTag data = player.getPersistentData().getCompound("PlayerPersisted");

        // A missing key reads as false, so players with no saved data have no obelisk.
        return data.getBoolean("has_obelisk");
    }

    /**
     * Returns the saved obelisk position for the player.
     *
     * @param player Player requesting obelisk position
     * @return BlockPos of saved obelisk
     */
    public static BlockPos getObelisk(ServerPlayer player) {

        CompoundTag data = player.getPersistentData().getCompound("PlayerPersisted");

        // Missing coordinates read as 0, giving (0, 0, 0) when nothing is saved. Callers check
        // hasObelisk first.
        return new BlockPos(
                data.getInt("obelisk_x"),
                data.getInt("obelisk_y"),
                data.getInt("obelisk_z")
        );
    }

    /**
     * Checks whether the player is currently using the obelisk
     * located at the specified block position.
     */
    public static boolean isUsingObelisk(ServerPlayer player, BlockPos pos) {

        if (!hasObelisk(player))
            return false;

        BlockPos stored = getObelisk(player);

        return stored.equals(pos);
    }

    /**
     * Removes obelisk respawn data from the player.
     */
    public static void removeObelisk(ServerPlayer player) {

        CompoundTag data = player.getPersistentData().getCompound("PlayerPersisted");

        data.remove("obelisk_x");
        data.remove("obelisk_y");
        data.remove("obelisk_z");

        // The key is set to false rather than removed. Both read as "no obelisk".
        data.putBoolean("has_obelisk", false);

        player.getPersistentData().put("PlayerPersisted", data);
    }

    /**
     * Teleports the player back to their obelisk respawn point.
     *
     * Checks that the saved location still holds a Respawn Obelisk,
     * then uses {@link RespawnPositionFinder} to pick the position
     * the player is teleported to.
     *
     * Removes saved obelisk data if the block no longer exists.
     *
     * @param player The player respawning at their obelisk.
     */
    public static void teleportToObelisk(ServerPlayer player) {
        // Lands in the Overworld on the found block, with 0.5 added to X and Z to centre the
        // player.
        if (!hasObelisk(player)) return;

        ServerLevel level = player.server.overworld();
        BlockPos obelisk = getObelisk(player);

        BlockState state = level.getBlockState(obelisk);
        // The block check is repeated here, so this method can be called without the caller
        // validating first.
        if (!(state.getBlock() instanceof SimpleRespawnObeliskBlock)) {
            removeObelisk(player);
            return;
        }

        // Find exact respawn block
        BlockPos safeSpawn = RespawnPositionFinder.find(level, obelisk);

        // Teleport on center
        player.teleportTo(
                level,
                safeSpawn.getX() + 0.5,
                safeSpawn.getY(),
                safeSpawn.getZ() + 0.5,
                player.getYRot(),
                player.getXRot()
        );
    }

    /**
     * Removes obelisk respawn data for all players in the level who
     * were using the specified obelisk block position.
     *
     * @param level       The server level the obelisk was located in.
     * @param obeliskPos  The position of the obelisk block.
     */
    public static void removePlayersUsingObelisk(ServerLevel level, BlockPos obeliskPos) {
        // Only players currently in this level are checked. Others keep the stale position until a
        // death or respawn finds no obelisk there and clears it.
        for (ServerPlayer player : level.players()) {
            if (!hasObelisk(player)) continue;

            BlockPos stored = getObelisk(player);
            if (stored.equals(obeliskPos)) {
                removeObelisk(player);
                player.sendSystemMessage(Component.literal("Your Respawn Obelisk was destroyed."));
            }
        }
    }
}
