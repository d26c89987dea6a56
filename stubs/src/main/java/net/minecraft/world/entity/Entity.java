// Stand-in for the host (Minecraft).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Entity {
    protected Level level;
    protected double x, y, z;
    private final CompoundTag persistentData = new CompoundTag();

    public Level level() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Always 0 here, unlike Minecraft's real rotations.
     */
    public float getYRot() { return 0; }
    public float getXRot() { return 0; }
}
