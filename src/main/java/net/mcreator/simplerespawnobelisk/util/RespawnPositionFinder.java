/*
 * Scans the eight neighbours of the base, at the base's own height and in a fixed order, for room
 * to stand.
 */
package net.mcreator.simplerespawnobelisk.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/**
 * Picks where a player respawning at an obelisk stands.
 */
public class RespawnPositionFinder {

    /**
     * @param obelisk Position of the obelisk's base block
     * @return The first of the 8 blocks around the base where a player
     *         fits, else the block above the top half
     */
    public static BlockPos find(ServerLevel level, BlockPos obelisk) {

        // dx and then dz run from -1, so dx -1, dz -1 comes first. For a base at 10 64 10 on flat
        // ground, that spot is 9 64 9.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos spot = obelisk.offset(dx, 0, dz);

                // Feet and head in air, on ground; the obelisk's own block is never air
                if (level.getBlockState(spot).isAir()
                        && level.getBlockState(spot.above()).isAir()
                        && !level.getBlockState(spot.below()).isAir())
                    return spot;
            }
        }

        // A base at y 64 gives y 66.
        return obelisk.above(2);
    }
}
