// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block block, Map<IntegerProperty, Integer> values) {
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    /**
     * Minecraft also counts cave and void air as air.
     */
    public boolean isAir() { return block == Blocks.AIR; }

    public int getValue(IntegerProperty property) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException(block + " has no " + property.name());
        return values.get(property);
    }

    /**
     * Accepts values out of range, unlike Minecraft.
     */
    public BlockState setValue(IntegerProperty property, int value) {
        getValue(property);
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public String toString() {
        String properties = values.entrySet().stream().map(e -> e.getKey().name() + "=" + e.getValue()).collect(Collectors.joining(","));
        return properties.isEmpty() ? block.toString() : block + "[" + properties + "]";
    }
}
