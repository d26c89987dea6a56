// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class StateDefinition<O, S> {
    private final S any;

    public StateDefinition(S any) { this.any = any; }

    public S any() { return any; }

    public static class Builder<O, S> {
        public final Map<IntegerProperty, Integer> values = new HashMap<>();

        /**
         * Each property simply starts at its minimum, rather than Minecraft's full set of state
         * combinations.
         */
        public void add(IntegerProperty... properties) {
            for (IntegerProperty property : properties)
                values.put(property, property.min());
        }
    }
}
