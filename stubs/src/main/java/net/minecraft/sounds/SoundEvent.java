// Stand-in for the host (Minecraft).
package net.minecraft.sounds;

public record SoundEvent(String id) {
}
