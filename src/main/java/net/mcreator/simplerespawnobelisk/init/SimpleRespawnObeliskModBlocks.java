package net.mcreator.simplerespawnobelisk.init;

import net.mcreator.simplerespawnobelisk.block.SimpleRespawnObeliskBlock;
import net.mcreator.simplerespawnobelisk.block.SimpleRespawnObeliskTopBlockBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Central registry for all custom blocks used by the mod.
 *
 * This class defines the blocks registered by the mod and
 * provides references to them so other code can access them.
 */
public class SimpleRespawnObeliskModBlocks {

    // Deferred register used by NeoForge to register blocks
    public static final DeferredRegister.Blocks REGISTRY =
            DeferredRegister.createBlocks("simple_respawn_obelisk");


    // Base block of the Respawn Obelisk
    public static final DeferredBlock<Block> SIMPLE_RESPAWN_OBELISK =
            REGISTRY.register("simple_respawn_obelisk", SimpleRespawnObeliskBlock::new);

    /**
     * Top half of the obelisk. The death handler copies the base block's CHARGE into it. These
     * registry names are saved in worlds, so renaming them breaks blocks already placed.
     */
    public static final DeferredBlock<Block> SIMPLE_RESPAWN_OBELISK_TOP_BLOCK =
            REGISTRY.register("simple_respawn_obelisk_top_block", SimpleRespawnObeliskTopBlockBlock::new);
}
