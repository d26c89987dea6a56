// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }

    public static class Blocks {
        private final String namespace;
        private final List<Runnable> entries = new ArrayList<>();

        private Blocks(String namespace) { this.namespace = namespace; }

        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> factory) {
            DeferredBlock<B> block = new DeferredBlock<>(namespace + ":" + name);
            entries.add(() -> block.value = net.minecraft.world.level.block.Blocks.register(block.id, factory.get()));
            return block;
        }

        /**
         * Runs every entry on each RegisterEvent with no registry check, whereas NeoForge
         * registers them only for the block registry.
         */
        public void register(IEventBus modBus) { modBus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run)); }
    }
}
