/*
 * Reads the cooking pot recipe-book setting from Farmer's Delight's Configuration class without a
 * compile-time link. resolve looks up the static field value and its get() method once and caches
 * both in static state guarded by resolved. isCookingPotRecipeBookEnabled then calls get() on each
 * query and treats any missing piece or failure as enabled.
 */
package net.fenbevia.goetydelight.compat.farmersdelight;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads FD config via reflection; uses defaults when the config cannot be read.
 */
public final class FarmersDelightConfigLegacy {
    private static final String CONFIGURATION_CLASS = "vectorwing.farmersdelight.common.Configuration";
    private static final String COOKING_POT_RECIPE_BOOK_FIELD = "ENABLE_COOKING_POT_RECIPE_BOOK";

    private static boolean resolved = false;
    private static Method configGetMethod;
    private static Object configValueObj;

    private FarmersDelightConfigLegacy() {
    }

    /**
     * Reads {@code Configuration.ENABLE_COOKING_POT_RECIPE_BOOK.get()} via reflection.
     * Returns {@code true} when the config cannot be read (default behaviour).
     */
    public static boolean isCookingPotRecipeBookEnabled() {
        resolve();
        if (configValueObj == null || configGetMethod == null) {
            return true;
        }

        try {
            Object result = configGetMethod.invoke(configValueObj);
            // Only an actual Boolean false disables the setting; a null or non-Boolean result
            // counts as enabled.
            return !(result instanceof Boolean enabled) || enabled;
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }

    private static void resolve() {
        if (resolved) {
            return;
        }
        // Set before the lookup, so a failed lookup is not retried and the nulls stay for the life
        // of the class.
        resolved = true;

        try {
            Class<?> clazz = Class.forName(CONFIGURATION_CLASS);
            Field field = clazz.getField(COOKING_POT_RECIPE_BOOK_FIELD);
            configValueObj = field.get(null);
            if (configValueObj != null) {
                // get is found on the runtime class of the stored value, not on a declared type.
                configGetMethod = configValueObj.getClass().getMethod("get");
            }
        } catch (ReflectiveOperationException | ClassCastException ignored) {
            configValueObj = null;
            configGetMethod = null;
        }
    }
}
