// Stand-in for Farmer's Delight's ModRecipeSerializers.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.world.item.crafting.*;
import net.minecraftforge.registries.*;
import vectorwing.farmersdelight.*;
import vectorwing.farmersdelight.common.crafting.*;

/**
 * Registers only the cooking serializer; Farmer's Delight also registers cutting and others.
 */
public class ModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, FarmersDelight.MODID);
    public static final RegistryObject<RecipeSerializer<CookingPotRecipe>> COOKING = RECIPE_SERIALIZERS.register("cooking", CookingPotRecipe.Serializer::new);
}
