/*
 * Registers the serializer for WorkstationCookingRecipe as goetydelight:workstation_cooking, the
 * type id that recipe JSON for these recipes names. ModRecipeTypes registers a recipe type under
 * the same path. The Serializer::new supplier runs at registration.
 */
package net.fenbevia.goetydelight.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenbevia.goetydelight.GoetyDelight;

public final class ModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, GoetyDelight.MOD_ID);

    public static final RegistryObject<RecipeSerializer<WorkstationCookingRecipe>> WORKSTATION_COOKING =
            RECIPE_SERIALIZERS.register("workstation_cooking", WorkstationCookingRecipe.Serializer::new);

    private ModRecipeSerializers() {}
}
