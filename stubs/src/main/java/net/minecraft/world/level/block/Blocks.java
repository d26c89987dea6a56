// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * A plain map here, whereas Minecraft keeps ids in BuiltInRegistries.
     */
    public static final Map<String, Block> REGISTRY = new HashMap<>();
    public static final Block AIR = register("minecraft:air", new Block(BlockBehaviour.Properties.of()));
    public static final Block STONE = register("minecraft:stone", new Block(BlockBehaviour.Properties.of()));

    public static <B extends Block> B register(String id, B block) {
        block.id = id;
        REGISTRY.put(id, block);
        return block;
    }
}
