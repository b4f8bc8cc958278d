// Stand-in for Minecraft's TagKey: a tag id; the registry of the type it names holds its contents.
package net.minecraft.tags;

import net.minecraft.resources.*;

public record TagKey<T>(ResourceLocation location) {}
