package net.fenbevia.goetydelight.compat.farmersdelight;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * Gets Farmer's Delight block sounds via reflection.
 * {@code ModSounds.BLOCK_FOOD_TAKE_PORTION} is unwrapped via its {@code get()} method.
 */
public final class FarmersDelightSoundsLegacy {
    private static final String MOD_SOUNDS_CLASS = "vectorwing.farmersdelight.common.registry.ModSounds";
    private static final String FOOD_TAKE_FIELD = "BLOCK_FOOD_TAKE_PORTION";

    private static SoundEvent foodTakePortion;
    private static boolean resolved = false;

    private FarmersDelightSoundsLegacy() {
    }

    /**
     * Returns {@code ModSounds.BLOCK_FOOD_TAKE_PORTION} via reflection, or a vanilla
     * sound as a fallback.
     */
    public static SoundEvent getFoodTakePortion() {
        resolve();
        return foodTakePortion != null ? foodTakePortion : SoundEvents.f_11675_;
    }

    private static void resolve() {
        if (resolved) {
            return;
        }
        resolved = true;

        try {
            Class<?> clazz = Class.forName(MOD_SOUNDS_CLASS);
            Field field = clazz.getField(FOOD_TAKE_FIELD);
            Object registryObject = field.get(null);
            if (registryObject != null) {
                Method get = registryObject.getClass().getMethod("get");
                Object sound = get.invoke(registryObject);
                if (sound instanceof SoundEvent soundEvent) {
                    foodTakePortion = soundEvent;
                }
            }
        } catch (ReflectiveOperationException | ClassCastException ignored) {
            // Sound unavailable; fall back to the vanilla sound.
        }
    }
}
