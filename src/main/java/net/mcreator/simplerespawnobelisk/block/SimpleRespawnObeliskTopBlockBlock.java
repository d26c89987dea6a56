/*
 * Declares the obelisk's top half, a plain block whose one state, CHARGE, runs from 0 to 4 with 4
 * by default, like the base's. It acts on nothing itself: the base places it with the base's own
 * charge and clears it when the base goes.
 */
package net.mcreator.simplerespawnobelisk.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Top half of the Respawn Obelisk, with no action of its own.
 * PlayerDeathHandler keeps its CHARGE in sync with the base block's.
 */
public class SimpleRespawnObeliskTopBlockBlock extends Block {

    public static final IntegerProperty CHARGE = IntegerProperty.create("charge", 0, 4);

    public SimpleRespawnObeliskTopBlockBlock() {
        super(BlockBehaviour.Properties.of());
        registerDefaultState(this.stateDefinition.any().setValue(CHARGE, 4));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(CHARGE);
    }
}
