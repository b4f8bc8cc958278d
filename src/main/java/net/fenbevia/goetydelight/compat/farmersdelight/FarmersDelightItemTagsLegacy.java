/*
 * Tests an ItemStack against Farmer's Delight's serving-container item tag without compiling
 * against it. On first use, resolve reads SERVING_CONTAINERS from the nested ModTags$Items class,
 * falling back to the top-level ModTags, and looks up ItemStack.is(TagKey). Both results are
 * cached in statics, and resolved makes this lookup run once. isServingContainer returns false
 * whenever either piece is missing or the reflective call throws.
 */
package net.fenbevia.goetydelight.compat.farmersdelight;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Resolves Farmer's Delight's serving-container tag via reflection, trying
 * {@code ModTags$Items} first and then {@code ModTags}.
 */
final class FarmersDelightItemTagsLegacy {
    private static final String MOD_TAGS_CLASS = "vectorwing.farmersdelight.common.tag.ModTags";
    private static final String MOD_TAGS_ITEMS_CLASS = "vectorwing.farmersdelight.common.tag.ModTags$Items";
    private static final String FIELD_NAME = "SERVING_CONTAINERS";

    private static TagKey<Item> servingContainersTag;
    private static Method isTagMethod;
    private static boolean resolved = false;

    private FarmersDelightItemTagsLegacy() {
    }

    static boolean isServingContainer(ItemStack stack) {
        resolve();
        if (servingContainersTag == null || isTagMethod == null) {
            return false;
        }

        try {
            return (Boolean) isTagMethod.invoke(stack, servingContainersTag);
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }

    private static void resolve() {
        if (resolved) {
            return;
        }
        // Marked before any lookup, so a missing tag or method is remembered and later calls go
        // straight to the false result.
        resolved = true;

        // The top-level class is read only when the nested one yields null, so if both exist the
        // nested field wins.
        servingContainersTag = readTagField(MOD_TAGS_ITEMS_CLASS);
        if (servingContainersTag == null) {
            servingContainersTag = readTagField(MOD_TAGS_CLASS);
        }

        try {
            isTagMethod = ItemStack.class.getMethod("is", TagKey.class);
        } catch (NoSuchMethodException ignored) {
            isTagMethod = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static TagKey<Item> readTagField(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getField(FIELD_NAME);
            // A null target reads the static field; a value that is not a TagKey fails the cast
            // and is turned into null by the catch.
            return (TagKey<Item>) field.get(null);
        } catch (ReflectiveOperationException | ClassCastException ignored) {
            return null;
        }
    }
}
