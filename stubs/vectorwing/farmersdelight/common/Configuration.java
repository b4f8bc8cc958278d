// Stand-in for Farmer's Delight's Configuration.
package vectorwing.farmersdelight.common;

import net.minecraftforge.common.*;

public class Configuration {
    public static final ForgeConfigSpec COMMON_CONFIG;
    public static final ForgeConfigSpec.BooleanValue ENABLE_COOKING_POT_RECIPE_BOOK;
    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // This is the only option defined; the real common config has many.
        ENABLE_COOKING_POT_RECIPE_BOOK = builder.define("enableRecipeBookCookingPot", true);
        COMMON_CONFIG = builder.build();
    }
}
