/*
 * Hooks the mod's block registry onto the mod event bus that the host passes to the constructor.
 * Both obelisk blocks are then registered when that bus posts its registration event.
 */
package net.mcreator.simplerespawnobelisk;

import net.mcreator.simplerespawnobelisk.init.SimpleRespawnObeliskModBlocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Entry point of the mod, constructed by the host when it loads the mod.
 * The host registers the handlers under events itself.
 */
@Mod("simple_respawn_obelisk")
public class SimpleRespawnObeliskMod {

    public SimpleRespawnObeliskMod(IEventBus modEventBus) {
        SimpleRespawnObeliskModBlocks.REGISTRY.register(modEventBus);
    }
}
