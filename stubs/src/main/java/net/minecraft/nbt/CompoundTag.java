// Stand-in for the host (Minecraft).
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    // A missing compound comes back new and not stored
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public void put(String key, Tag tag) { values.put(key, tag); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
    public void putInt(String key, int value) { values.put(key, value); }
    /**
     * Only a stored int is read here; Minecraft also converts any other stored number.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public void remove(String key) { values.remove(key); }
}
