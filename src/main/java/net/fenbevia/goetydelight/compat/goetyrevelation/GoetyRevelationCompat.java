package net.fenbevia.goetydelight.compat.goetyrevelation;

import net.minecraftforge.fml.ModList;

public final class GoetyRevelationCompat {
    public static final String MOD_ID = "goety_revelation";

    /**
     * Read once, when the class is first used.
     */
    public static final boolean IS_LOADED = ModList.get().isLoaded(MOD_ID);

    private GoetyRevelationCompat() {}
}
