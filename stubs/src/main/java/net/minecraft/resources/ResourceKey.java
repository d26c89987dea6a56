// Stand-in for the host (Minecraft).
package net.minecraft.resources;

public record ResourceKey<T>(String location) {
    /**
     * Shows only the id here, unlike Minecraft, which also shows the registry.
     */
    @Override
    public String toString() { return location; }
}
