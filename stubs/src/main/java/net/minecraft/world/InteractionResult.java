// Stand-in for the host (Minecraft).
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }
