/*
 * Defines the obelisk's base block, which has a CHARGE of 0 to 4 and a matching top block on the
 * space above it. A right click goes to RespawnObeliskOnBlockRightClickedProcedure. onPlace and
 * onRemove also run when only CHARGE changes, so both return early in that case. A real removal
 * drops this position's players through ObeliskManager and clears the top half.
 */
package net.mcreator.simplerespawnobelisk.block;

import net.mcreator.simplerespawnobelisk.init.SimpleRespawnObeliskModBlocks;
import net.mcreator.simplerespawnobelisk.manager.ObeliskManager;
import net.mcreator.simplerespawnobelisk.procedures.RespawnObeliskOnBlockRightClickedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Base block of the Respawn Obelisk: right-clicking it makes it the
 * player's respawn point. It brings its top half and takes it away.
 */
public class SimpleRespawnObeliskBlock extends Block {

    /**
     * The top block has its own CHARGE with the same range, so the two halves are kept equal by
     * copying the number across.
     */
    public static final IntegerProperty CHARGE = IntegerProperty.create("charge", 0, 4);

    public SimpleRespawnObeliskBlock() {
        super(BlockBehaviour.Properties.of());
        // Nothing recharges an obelisk, so it starts full
        registerDefaultState(this.stateDefinition.any().setValue(CHARGE, 4));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(CHARGE);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hitResult) {
        RespawnObeliskOnBlockRightClickedProcedure.execute(pos.getX(), pos.getY(), pos.getZ(), player);
        // SUCCESS comes back even when the procedure refuses, as it does outside the Overworld, so
        // the click always counts as handled.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // A lower charge also comes here; only a new obelisk gets a top half
        if (oldState.is(this) || !level.getBlockState(pos.above()).isAir())
            return;

        // The top takes the base's charge, so a base placed at charge 2 gets a top at 2. Flag 3
        // updates neighbours and clients.
        level.setBlock(pos.above(), SimpleRespawnObeliskModBlocks.SIMPLE_RESPAWN_OBELISK_TOP_BLOCK.get()
                .defaultBlockState().setValue(SimpleRespawnObeliskTopBlockBlock.CHARGE, state.getValue(CHARGE)), 3);
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A lower charge also comes here, and the players keep their obelisk then
        if (newState.is(this))
            return;

        // Runs only on the server side; in the test, each such player is told that their obelisk
        // was destroyed.
        if (level instanceof ServerLevel serverLevel)
            ObeliskManager.removePlayersUsingObelisk(serverLevel, pos);

        // Only an obelisk top is cleared, so any other block above the base survives.
        if (level.getBlockState(pos.above()).is(SimpleRespawnObeliskModBlocks.SIMPLE_RESPAWN_OBELISK_TOP_BLOCK.get()))
            level.setBlock(pos.above(), Blocks.AIR.defaultBlockState(), 3);
    }
}
