/*
 * Tests an ItemStack against Farmer's Delight's KNIVES item tag through reflection. resolve does
 * its work once per class load: it reads KNIVES from ModTags$Items, then from ModTags if that gave
 * null, and caches ItemStack.is(TagKey) as a Method. isKnife answers false while either cached
 * value is null or when the reflective call throws.
 */
package net.fenbevia.goetydelight.compat.farmersdelight;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Resolves Farmer's Delight's KNIVES tag via reflection, trying
 * {@code ModTags$Items} first and then {@code ModTags}.
 */
final class FarmersDelightKnifeTagsLegacy {
    private static final String MOD_TAGS_CLASS = "vectorwing.farmersdelight.common.tag.ModTags";
    private static final String MOD_TAGS_ITEMS_CLASS = "vectorwing.farmersdelight.common.tag.ModTags$Items";
    private static final String FIELD_NAME = "KNIVES";

    private static TagKey<Item> knivesTag;
    private static Method isTagMethod;
    private static boolean resolved = false;

    private FarmersDelightKnifeTagsLegacy() {
    }

    static boolean isKnife(ItemStack stack) {
        resolve();
        if (knivesTag == null || isTagMethod == null) {
            return false;
        }

        try {
            // invoke boxes the boolean returned by is, hence the Boolean cast.
            return (Boolean) isTagMethod.invoke(stack, knivesTag);
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }

    private static void resolve() {
        if (resolved) {
            return;
        }
        // Flipped first, so a failed lookup is never repeated on later calls.
        resolved = true;

        knivesTag = readTagField(MOD_TAGS_ITEMS_CLASS);
        if (knivesTag == null) {
            knivesTag = readTagField(MOD_TAGS_CLASS);
        }

        try {
            isTagMethod = ItemStack.class.getMethod("is", TagKey.class);
        } catch (NoSuchMethodException ignored) {
            // Leaves the method null, which makes isKnife return false for every stack.
            isTagMethod = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static TagKey<Item> readTagField(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getField(FIELD_NAME);
            // A non-TagKey value raises ClassCastException, caught below and turned into null so
            // the fallback class is tried.
            return (TagKey<Item>) field.get(null);
        } catch (ReflectiveOperationException | ClassCastException ignored) {
            return null;
        }
    }
}
