// Stand-in for Minecraft's Tag: any value a CompoundTag or ListTag holds.
package net.minecraft.nbt;

public interface Tag {}
