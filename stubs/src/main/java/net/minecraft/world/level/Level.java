// Stand-in for the host (Minecraft).
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>("minecraft:overworld");
    public static final ResourceKey<Level> NETHER = new ResourceKey<>("minecraft:the_nether");
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    public ResourceKey<Level> dimension() { return dimension; }

    public BlockState getBlockState(BlockPos pos) {
        // Unset blocks are stone up to y 63 and air above, unlike Minecraft's terrain.
        return blocks.getOrDefault(pos, (pos.getY() <= 63 ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }

    // As in the game, every change of state calls the old block's onRemove and the new one's onPlace
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // flags are ignored here, unlike in Minecraft.
        BlockState old = getBlockState(pos);
        if (old.equals(state))
            return false;
        blocks.put(pos, state);
        old.getBlock().onRemove(old, this, pos, state, false);
        state.getBlock().onPlace(state, this, pos, old, false);
        return true;
    }
}
