/*
 * Exercises the mod end to end. Each test builds a fresh MinecraftServer with the overworld and
 * Steve, and routes standard output into a buffer that printed() reads back. Actions go through
 * server.use, die and respawn. Results come from block state strings, printed text, and
 * ObeliskManager's hasObelisk and isUsingObelisk.
 */
package net.mcreator.simplerespawnobelisk;

import static net.mcreator.simplerespawnobelisk.init.SimpleRespawnObeliskModBlocks.SIMPLE_RESPAWN_OBELISK;
import static net.mcreator.simplerespawnobelisk.manager.ObeliskManager.hasObelisk;
import static net.mcreator.simplerespawnobelisk.manager.ObeliskManager.isUsingObelisk;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.mcreator.simplerespawnobelisk.procedures.RespawnObeliskOnBlockRightClickedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The mod's jobs, on the host stand-in, which loads the mod as the game does.
 */
class RespawnObeliskTest {

    // Away from the world spawn, 0 64 0
    private static final BlockPos OBELISK = new BlockPos(10, 64, 10);
    private static final BlockPos OTHER = new BlockPos(20, 64, 20);
    private static final String ID = "simple_respawn_obelisk:simple_respawn_obelisk";
    /**
     * This is how toString shows a player at the world spawn 0 64 0, standing at the block centre.
     */
    private static final String AT_SPAWN = "Steve in minecraft:overworld at 0.5 64.0 0.5";

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private MinecraftServer server;
    private ServerLevel overworld;
    private ServerPlayer steve;

    @BeforeEach
    void start() throws Exception {
        // ModLoader loads the mod on the first server only, so blocks stay registered across tests
        // while levels and players start new each time.
        server = new MinecraftServer();
        overworld = server.overworld();
        steve = server.player("Steve");
        System.setOut(new PrintStream(out, true));
    }

    private String printed() {
        // trim drops the final newline so a single line compares exactly, and reset makes each
        // call return only what came since the last one.
        String text = out.toString().trim();
        out.reset();
        return text;
    }

    private void set(ServerLevel level, BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), 3);
    }

    private String block(BlockPos pos) {
        return overworld.getBlockState(pos).toString();
    }

    /**
     * Placing the obelisk also places its top half; the activation message is discarded so the
     * test's output starts empty.
     */
    private void activate(ServerPlayer player, BlockPos pos) {
        set(overworld, pos, SIMPLE_RESPAWN_OBELISK.get());
        server.use(player, pos);
        printed();
    }

    private String respawn() {
        // respawn returns a new player object, so steve must be replaced or later calls would act
        // on the old one.
        steve = server.respawn(steve);
        return steve.toString();
    }

    @Test
    void loadingRegistersBothBlocks() {
        set(overworld, OBELISK, Blocks.REGISTRY.get(ID));

        // The top half comes only from the base's onPlace, so this shows the base is found under
        // ID.
        assertEquals(ID + "_top_block[charge=4]", block(OBELISK.above()));
    }

    @Test
    void activationSavesTheObeliskAndTheSilentCallSaysNothing() {
        set(overworld, OBELISK, SIMPLE_RESPAWN_OBELISK.get());
        server.use(steve, OBELISK);
        assertEquals("[Steve] Respawn point set", printed());

        // The saved obelisk is OTHER, 20 64 20: the fractional coordinates land in the block that
        // holds them, and no obelisk needs to stand there.
        RespawnObeliskOnBlockRightClickedProcedure.execute(20.7, 64.0, 20.2, steve, false);
        assertEquals("", printed());
        assertTrue(isUsingObelisk(steve, OTHER));
    }

    @Test
    void activationOutsideTheOverworldIsRefused() {
        activate(steve, OBELISK);
        steve.teleportTo(server.getLevel(Level.NETHER), 0.5, 64, 0.5, 0, 0);
        set(steve.serverLevel(), OTHER, SIMPLE_RESPAWN_OBELISK.get());

        // The Nether obelisk is real, so the refusal is about the dimension and not about a
        // missing block.
        server.use(steve, OTHER);

        assertEquals("[Steve] Respawn Obelisks can only be activated in the Overworld.", printed());
        assertTrue(isUsingObelisk(steve, OBELISK));
    }

    @Test
    void aDeathUsesACharge() {
        activate(steve, OBELISK);
        server.die(steve);

        assertEquals("sound block.beacon.deactivate at 10 64 10", printed());
        assertEquals(ID + "[charge=3]", block(OBELISK));
        assertEquals(ID + "_top_block[charge=3]", block(OBELISK.above()));
        assertTrue(hasObelisk(steve));

        // Without the top half, and in the Nether
        set(overworld, OBELISK.above(), Blocks.AIR);
        steve.teleportTo(server.getLevel(Level.NETHER), 0.5, 64, 0.5, 0, 0);
        server.die(steve);
        // The base still loses a charge, down to 2, but no top is rebuilt, because onPlace returns
        // early when only the charge changes.
        assertEquals(ID + "[charge=2]", block(OBELISK));
        assertEquals("minecraft:air", block(OBELISK.above()));
    }

    @Test
    void theRespawnIsBesideTheObeliskElseAboveIt() {
        activate(steve, OBELISK);
        steve.setRespawnPosition(Level.NETHER, OTHER, 0, true, false);
        // Even with a forced Nether spawn point set, the obelisk wins, and its first free
        // neighbour is 9 64 9.
        assertEquals("Steve in minecraft:overworld at 9.5 64.0 9.5", respawn());

        // Each spot around lacks feet room, head room or ground, in turn
        int spot = 0;
        // Arguments are evaluated left to right, so the offset reads spot before spot++ advances
        // it. Spot 0 gets stone at feet height, spot 1 gets stone at head height and spot 2 gets
        // air under the feet, and so on, which leaves only 10 66 10.
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                if (dx != 0 || dz != 0)
                    set(overworld, OBELISK.offset(dx, new int[] {0, 1, -1}[spot % 3], dz), spot++ % 3 == 2 ? Blocks.AIR : Blocks.STONE);
        assertEquals("Steve in minecraft:overworld at 10.5 66.0 10.5", respawn());
    }

    @Test
    void aDeathAtChargeZeroDropsTheObeliskAndTheNextRespawnSaysSoOnce() {
        activate(steve, OBELISK);
        // Four deaths take the charge from 4 to 0, and an obelisk at charge 0 still serves the
        // respawn.
        for (int death = 0; death < 4; death++)
            server.die(steve);
        assertTrue(respawn().endsWith("at 9.5 64.0 9.5"));
        printed();

        // This fifth death, at charge 0, drops the obelisk, so the respawn falls back to the world
        // spawn.
        server.die(steve);
        assertEquals(AT_SPAWN, respawn());
        assertTrue(printed().contains("[Steve] Your Respawn Obelisk has been depleted."));
        respawn();
        assertFalse(printed().contains("depleted"));
    }

    @Test
    void anObeliskRemovedWhileItsPlayerWasAwayIsDroppedAtDeathOrRespawn() {
        // Runs once dying before the respawn and once respawning straight away; both must drop the
        // obelisk that was broken while the player was in the Nether.
        for (boolean dies : new boolean[] {true, false}) {
            activate(steve, OBELISK);
            steve.teleportTo(server.getLevel(Level.NETHER), 0.5, 64, 0.5, 0, 0);
            set(overworld, OBELISK, Blocks.AIR);
            steve.teleportTo(overworld, 0.5, 64, 0.5, 0, 0);
            // Not told in another level
            assertTrue(hasObelisk(steve));
            if (dies) {
                server.die(steve);
                assertFalse(hasObelisk(steve));
            }
            assertEquals(AT_SPAWN, respawn());
            assertFalse(hasObelisk(steve));
        }
    }

    @Test
    void breakingAnObeliskTellsAndDropsOnlyItsPlayers() {
        activate(steve, OBELISK);
        activate(server.player("Alex"), OBELISK);
        activate(server.player("Sam"), OTHER);

        set(overworld, OBELISK, Blocks.AIR);

        assertEquals("[Steve] Your Respawn Obelisk was destroyed.\n[Alex] Your Respawn Obelisk was destroyed.", printed());
        assertTrue(isUsingObelisk(server.player("Sam"), OTHER));
        assertEquals("minecraft:air", block(OBELISK.above()));
    }

    @Test
    void aBedCannotMoveTheSpawnPointButAForcedChangeCan() {
        // forced false is how a bed sets the spawn point. The event is canceled then, so nothing
        // is stored, while forced true is kept.
        steve.setRespawnPosition(Level.OVERWORLD, OTHER, 0, false, true);
        assertEquals(AT_SPAWN, respawn());

        steve.setRespawnPosition(Level.OVERWORLD, OTHER, 0, true, false);
        assertEquals("Steve in minecraft:overworld at 20.5 64.0 20.5", respawn());
    }

    @Test
    void eachRespawnIsLogged() {
        respawn();

        assertEquals("PlayerRespawnPositionEvent fired!", printed());
    }

    @Test
    void theSavedObeliskOutlivesARespawn() {
        activate(steve, OBELISK);
        // The respawned player is a new object, so this checks that the saved obelisk carries over
        // to it.
        respawn();

        assertTrue(isUsingObelisk(steve, OBELISK));
        assertFalse(isUsingObelisk(steve, OTHER));
    }
}
