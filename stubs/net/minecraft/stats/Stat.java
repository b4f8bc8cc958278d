// Stand-in for Minecraft's Stat: one counter of a stat type, such as the uses of one item.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {}
