/*
 * Registers the recipe type under which WorkstationCookingRecipe instances are grouped in the
 * recipe manager, using the serializer's path.
 */
package net.fenbevia.goetydelight.recipe;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenbevia.goetydelight.GoetyDelight;

public final class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, GoetyDelight.MOD_ID);

    /**
     * The anonymous RecipeType carries no id of its own, so toString is overridden to print the
     * same goetydelight:workstation_cooking key it is registered under.
     */
    public static final RegistryObject<RecipeType<WorkstationCookingRecipe>> WORKSTATION_COOKING =
            RECIPE_TYPES.register("workstation_cooking", () -> new RecipeType<>() {
                @Override
                public String toString() {
                    return GoetyDelight.MOD_ID + ":workstation_cooking";
                }
            });

    private ModRecipeTypes() {}
}
