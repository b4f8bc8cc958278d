// Stand-in for Farmer's Delight's ModRecipeTypes.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.world.item.crafting.*;
import net.minecraftforge.registries.*;
import vectorwing.farmersdelight.*;
import vectorwing.farmersdelight.common.crafting.*;

public class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, FarmersDelight.MODID);
    /**
     * toString is Object's default here; Farmer's Delight's type prints farmersdelight:cooking.
     */
    public static final RegistryObject<RecipeType<CookingPotRecipe>> COOKING = RECIPE_TYPES.register("cooking", () -> new RecipeType<>() {});
}
