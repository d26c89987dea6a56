// Stand-in for the host (Minecraft).
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent BEACON_DEACTIVATE = new SoundEvent("block.beacon.deactivate");
}
