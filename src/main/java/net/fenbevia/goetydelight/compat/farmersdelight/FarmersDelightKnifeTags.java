package net.fenbevia.goetydelight.compat.farmersdelight;

import net.minecraft.world.item.ItemStack;

/**
 * API for Farmer's Delight knife checks, resolved via reflection.
 */
public final class FarmersDelightKnifeTags {
    private FarmersDelightKnifeTags() {
    }

    /**
     * Returns {@code true} if the given stack is a Farmer's Delight knife.
     * Use this instead of importing the tag directly.
     */
    public static boolean isKnife(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return false;
        }

        return FarmersDelightKnifeTagsLegacy.isKnife(stack);
    }
}
