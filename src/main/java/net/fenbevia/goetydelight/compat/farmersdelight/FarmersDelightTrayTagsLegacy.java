/*
 * Checks a BlockState against Farmer's Delight's TRAY_HEAT_SOURCES block tag by reflection.
 * resolve runs once: it reads the field from ModTags$Blocks, falls back to ModTags, and caches
 * BlockState.is(TagKey) as the method to call. isTrayHeatSource returns false if either lookup
 * failed or the call throws, so when the tag cannot be read, no block counts as a heat source.
 */
package net.fenbevia.goetydelight.compat.farmersdelight;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Resolves Farmer's Delight's TRAY_HEAT_SOURCES tag via reflection, trying
 * {@code ModTags$Blocks} first and then {@code ModTags}.
 */
final class FarmersDelightTrayTagsLegacy {
    private static final String MOD_TAGS_CLASS = "vectorwing.farmersdelight.common.tag.ModTags";
    private static final String MOD_TAGS_BLOCKS_CLASS = "vectorwing.farmersdelight.common.tag.ModTags$Blocks";
    private static final String FIELD_NAME = "TRAY_HEAT_SOURCES";

    private static TagKey<Block> trayHeatTag;
    private static Method isTagMethod;
    private static boolean resolved = false;

    private FarmersDelightTrayTagsLegacy() {
    }

    static boolean isTrayHeatSource(BlockState state) {
        resolve();
        if (trayHeatTag == null || isTagMethod == null) {
            return false;
        }

        try {
            // state is the receiver of the cached is method, and the tag is its sole argument.
            return (Boolean) isTagMethod.invoke(state, trayHeatTag);
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }

    private static void resolve() {
        if (resolved) {
            return;
        }
        // Set before reading, so the reflective lookups happen at most once even when they all
        // fail.
        resolved = true;

        // The nested Blocks class is tried first; ModTags is read only if that returns null.
        trayHeatTag = readTagField(MOD_TAGS_BLOCKS_CLASS);
        if (trayHeatTag == null) {
            trayHeatTag = readTagField(MOD_TAGS_CLASS);
        }

        try {
            isTagMethod = BlockState.class.getMethod("is", TagKey.class);
        } catch (NoSuchMethodException ignored) {
            // A null method makes the check above answer false for every state.
            isTagMethod = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static TagKey<Block> readTagField(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getField(FIELD_NAME);
            // The unchecked cast still checks the raw TagKey type at runtime, so a wrong field
            // type lands in the catch.
            return (TagKey<Block>) field.get(null);
        } catch (ReflectiveOperationException | ClassCastException ignored) {
            return null;
        }
    }
}
