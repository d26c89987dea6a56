// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<T extends Block> implements Supplier<T> {
    final String id;
    T value;

    DeferredBlock(String id) { this.id = id; }

    /**
     * Gives null before a value is set, where NeoForge throws.
     */
    @Override
    public T get() { return value; }
}
