package net.fenbevia.goetydelight.compat.farmersdelight;

import net.minecraft.world.item.ItemStack;

/**
 * API for Farmer's Delight serving container checks, resolved via reflection.
 */
public final class FarmersDelightItemTags {
    private FarmersDelightItemTags() {
    }

    /**
     * Returns {@code true} if the given stack is a serving container (e.g. plate, bowl).
     */
    public static boolean isServingContainer(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return false;
        }

        return FarmersDelightItemTagsLegacy.isServingContainer(stack);
    }
}
