// Stand-in for Minecraft's RecipeType: a marker registered under an id.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {}
