package net.mcreator.simplerespawnobelisk.procedures;

import net.mcreator.simplerespawnobelisk.manager.ObeliskManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Procedure used when a Respawn Obelisk block is right-clicked.
 * <p>
 * This procedure activates the obelisk by storing the player's
 * respawn location at the obelisk position.
 * <p>
 * The respawn ONLY saves the player's respawn point.
 * Teleportation occurs during respawn.
 */
public class RespawnObeliskOnBlockRightClickedProcedure {

    /**
     * @param x      Obelisk block X position
     * @param y      Obelisk block Y position
     * @param z      Obelisk block Z position
     * @param entity Entity interacting with the block
     */
    public static void execute(double x, double y, double z, Entity entity) {
        // Defaults to sending the confirmation. Coordinates are floored to a block, e.g. (10.7,
        // 64.0, -3.2) becomes (10, 64, -4).
        execute(x, y, z, entity, true);
    }


    /**
     * decides whether a chat message should be sent (true/false).
     *
     * @param showMessage true = show message, false = silent
     */
    public static void execute(double x, double y, double z, Entity entity, boolean showMessage) {

        // Only server players can activate an obelisk
        if (!(entity instanceof ServerPlayer player))
            return;
		
		// Prevent Respawn Obelisk from being used outside of the Overworld.
        if (player.level().dimension() != Level.OVERWORLD) {
            // Nothing is saved here, and any obelisk set earlier stays in place.
            player.sendSystemMessage(
                    Component.literal("Respawn Obelisks can only be activated in the Overworld.")
            );
            return;
        }

        // Convert coordinates to BlockPos
        BlockPos obeliskPos = BlockPos.containing(x, y, z);

        // Saves the obelisk respawn point for this specific player
        ObeliskManager.saveObelisk(player, obeliskPos);

        // Only show chat message if allowed
        if (showMessage) {
            // The save above always replaces any earlier obelisk. showMessage only silences this
            // confirmation.
            player.sendSystemMessage(
                    Component.literal("Respawn point set")
            );
        }
    }
}
