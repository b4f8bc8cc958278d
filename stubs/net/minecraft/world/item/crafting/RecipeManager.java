// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;

public class RecipeManager {
    private final Map<net.minecraft.resources.ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();
    public Collection<Recipe<?>> m_44051_() { return byName.values(); }
    public void m_44024_(Iterable<Recipe<?>> recipes) {
        byName.clear();
        for (Recipe<?> recipe : recipes) {
            if (byName.putIfAbsent(recipe.m_6423_(), recipe) != null) throw new IllegalStateException("Duplicate recipe ignored with ID " + recipe.m_6423_());
        }
    }
}
