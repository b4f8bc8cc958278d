/*
 * Builds the message shown when a feast needs a container. It prefers Farmer's Delight's
 * TextUtils.getTranslation and otherwise falls back to a translatable component under this mod's
 * key. resolve finds the static getTranslation(String, Object[]) once and caches it.
 * feastUseContainer passes the container's m_41786_ result as the single argument on either path.
 */
package net.fenbevia.goetydelight.compat.farmersdelight;

import java.lang.reflect.Method;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Builds translated components via FD's {@code TextUtils.getTranslation}, resolved by reflection.
 */
public final class FarmersDelightTextUtilsLegacy {
    private static final String TEXT_UTILS_CLASS = "vectorwing.farmersdelight.common.utility.TextUtils";
    private static final String METHOD_NAME = "getTranslation";
    private static final String USE_CONTAINER_KEY = "block.feast.use_container";

    private static Method getTranslationMethod;
    /**
     * Guards resolve so the lookup runs once; a failed lookup stays null for later calls.
     */
    private static boolean resolved = false;

    private FarmersDelightTextUtilsLegacy() {
    }

    /**
     * Returns the "use container" message via {@code TextUtils.getTranslation}, with a fallback
     * to this mod's own translatable component when unavailable.
     */
    public static MutableComponent feastUseContainer(ItemStack container) {
        Component name = container.m_41786_();
        resolve();
        if (getTranslationMethod != null) {
            try {
                // The name is wrapped in its own Object[] so invoke passes it as getTranslation's
                // array parameter instead of spreading it; the target is null because the method
                // is static.
                Object result = getTranslationMethod.invoke(null, USE_CONTAINER_KEY, new Object[]{name});
                // A result that is not a MutableComponent, or a thrown reflective error, falls
                // through to the local key below.
                if (result instanceof MutableComponent component) {
                    return component;
                }
            } catch (ReflectiveOperationException ignored) {
            }
        }
        // Fallback keeps the same name argument, so the message still names the container when the
        // reflective path is unavailable.
        return Component.m_237110_("block.goetydelight.feast.use_container", name);
    }

    private static void resolve() {
        if (resolved) {
            return;
        }
        resolved = true;

        try {
            Class<?> clazz = Class.forName(TEXT_UTILS_CLASS);
            // Looked up with an exact Object[] parameter type, so it matches only a method
            // declared with String and Object[] or varargs parameters.
            getTranslationMethod = clazz.getMethod(METHOD_NAME, String.class, Object[].class);
        } catch (ReflectiveOperationException ignored) {
            getTranslationMethod = null;
        }
    }
}
