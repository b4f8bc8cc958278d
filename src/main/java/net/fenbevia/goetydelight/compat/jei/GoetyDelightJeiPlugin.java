/*
 * Builds the JEI view of the cursed-ingot-pot and apocalyptium-pot cooking stations. Four recipe
 * types share one WorkstationCookingRecipeCategory layout, each with its own icon and title. The
 * two apocalyptium types are registered only when GoetyRevelationCompat.IS_LOADED is true, and the
 * recipe and catalyst steps check the same flag so nothing is added to an unregistered type.
 * registerRecipes sorts every cooking-pot recipe held by the client level into buckets, and each
 * station shows its own recipes plus those of the tier below it.
 */
package net.fenbevia.goetydelight.compat.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.registries.ForgeRegistries;
import net.fenbevia.goetydelight.block.ModBlocks;
import net.fenbevia.goetydelight.compat.goetyrevelation.GoetyRevelationCompat;
import net.fenbevia.goetydelight.compat.goetyrevelation.RevelationCompatRegistry;
import net.fenbevia.goetydelight.recipe.WorkstationCookingRecipe;

import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

@JeiPlugin
public class GoetyDelightJeiPlugin implements IModPlugin {
    /**
     * All four types use CookingPotRecipe as their recipe class, so plain Farmer's Delight recipes
     * and WorkstationCookingRecipe instances can appear in the same category.
     */
    public static final RecipeType<CookingPotRecipe> CURSED_COOKING =
            RecipeType.create("goetydelight", "cursed_cooking", CookingPotRecipe.class);
    public static final RecipeType<CookingPotRecipe> CURSED_BRAZIER =
            RecipeType.create("goetydelight", "cursed_brazier", CookingPotRecipe.class);
    public static final RecipeType<CookingPotRecipe> APOCALYPTIUM_COOKING = RecipeType.create(
            "goetydelight", "apocalyptium_cooking", CookingPotRecipe.class);
    public static final RecipeType<CookingPotRecipe> APOCALYPTIUM_BRAZIER = RecipeType.create(
            "goetydelight", "apocalyptium_brazier", CookingPotRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("goetydelight", "jei");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(new WorkstationCookingRecipeCategory(guiHelper,
                CURSED_COOKING,
                guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.CURSED_INGOT_POT.get())),
                Component.m_237115_("jei.goetydelight.cursed_cooking")));
        // The brazier category is drawn with the infused pot stack, which is also the stack
        // registered as its catalyst.
        registration.addRecipeCategories(new WorkstationCookingRecipeCategory(guiHelper,
                CURSED_BRAZIER,
                guiHelper.createDrawableItemStack(infusedCursedPot()),
                Component.m_237115_("jei.goetydelight.cursed_brazier")));
        if (GoetyRevelationCompat.IS_LOADED) {
            ApocCategory.addCategories(registration, guiHelper);
        }
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes are read from the client level. With no level loaded, the method returns before
        // any recipe is registered, and every category stays empty.
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        List<CookingPotRecipe> farmerCooking = new ArrayList<>();
        List<CookingPotRecipe> cursed = new ArrayList<>();
        List<CookingPotRecipe> apocalyptium = new ArrayList<>();
        List<CookingPotRecipe> brazier = new ArrayList<>();
        for (Recipe<?> recipeObject : level.m_7465_().m_44051_()) {
            if (!(recipeObject instanceof CookingPotRecipe recipe)) continue;
            // A WorkstationCookingRecipe whose workstation is neither pot lands in no bucket and
            // is not shown. A plain cooking-pot recipe counts only when its type is Farmer's
            // Delight's cooking type.
            if (recipe instanceof WorkstationCookingRecipe workstationRecipe) {
                if (workstationRecipe.isCursedIngotPot()) {
                    cursed.add(recipe);
                } else if (workstationRecipe.isApocalyptiumPot()) {
                    // The prefix matches the ids WorkstationRecipeManager gives the recipes it
                    // builds from brazier files. Those recipes go to the brazier categories, while
                    // other apocalyptium recipes stay with the pot.
                    if (recipeObject.m_6423_().m_135815_().startsWith("apocalyptium_brazier/")) {
                        brazier.add(recipe);
                    } else {
                        apocalyptium.add(recipe);
                    }
                }
            } else if (recipe.m_6671_() == ModRecipeTypes.COOKING.get()) {
                farmerCooking.add(recipe);
            }
        }
        // Categories are cumulative: the cursed pot lists Farmer's Delight recipes plus cursed
        // ones, and the apocalyptium pot lists all of those plus apocalyptium ones. For example,
        // 10 Farmer's Delight, 3 cursed and 2 apocalyptium recipes give 13 and 15 entries.
        List<CookingPotRecipe> cursedRecipes = new ArrayList<>(farmerCooking);
        cursedRecipes.addAll(cursed);
        if (!cursedRecipes.isEmpty()) {
            registration.addRecipes(CURSED_COOKING, cursedRecipes);
        }
        // One brazier list feeds both brazier categories; the apocalyptium copy is added only
        // under the compat check below.
        if (!brazier.isEmpty()) {
            registration.addRecipes(CURSED_BRAZIER, brazier);
        }
        if (GoetyRevelationCompat.IS_LOADED) {
            List<CookingPotRecipe> apocRecipes = new ArrayList<>(cursedRecipes);
            apocRecipes.addAll(apocalyptium);
            if (!apocRecipes.isEmpty()) {
                registration.addRecipes(APOCALYPTIUM_COOKING, apocRecipes);
            }
            if (!brazier.isEmpty()) {
                registration.addRecipes(APOCALYPTIUM_BRAZIER, brazier);
            }
        }
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.CURSED_INGOT_POT.get()), CURSED_COOKING);
        registration.addRecipeCatalyst(infusedCursedPot(), CURSED_BRAZIER);
        if (GoetyRevelationCompat.IS_LOADED) {
            ApocCategory.addCatalysts(registration);
        }
    }

    /**
     * Sets the boolean NecroticInfused tag to true, the flag CursedIngotPotTooltipEvents reads
     * before adding its infused tooltip line.
     */
    private static ItemStack infusedCursedPot() {
        ItemStack stack = new ItemStack(ModBlocks.CURSED_INGOT_POT.get());
        stack.m_41784_().m_128379_("NecroticInfused", true);
        return stack;
    }

    /**
     * Supplies the apocalyptium brazier icon. When the registry lookup for goety:necro_brazier
     * yields null, it falls back to the apocalyptium pot item.
     */
    private static ItemStack necroBrazierIcon() {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("goety", "necro_brazier"));
        return item == null ? new ItemStack(RevelationCompatRegistry.APOCALYPTIUM_POT_ITEM.get())
                : new ItemStack(item);
    }

    /**
     * Holds every use of RevelationCompatRegistry's pot item for categories and catalysts, and is
     * reached only after an IS_LOADED check.
     */
    private static final class ApocCategory {
        static void addCategories(IRecipeCategoryRegistration registration, IGuiHelper guiHelper) {
            registration.addRecipeCategories(
                    new WorkstationCookingRecipeCategory(guiHelper,
                            APOCALYPTIUM_COOKING,
                            guiHelper.createDrawableItemStack(new ItemStack(RevelationCompatRegistry.APOCALYPTIUM_POT_ITEM.get())),
                            Component.m_237115_("jei.goetydelight.apocalyptium_cooking")),
                    new WorkstationCookingRecipeCategory(guiHelper,
                            APOCALYPTIUM_BRAZIER,
                            guiHelper.createDrawableItemStack(necroBrazierIcon()),
                            Component.m_237115_("jei.goetydelight.apocalyptium_brazier")));
        }

        static void addCatalysts(IRecipeCatalystRegistration registration) {
            // One pot stack serves as catalyst for both apocalyptium types, so JEI lists it under
            // cooking and brazier alike.
            ItemStack apocPot = new ItemStack(RevelationCompatRegistry.APOCALYPTIUM_POT_ITEM.get());
            registration.addRecipeCatalyst(apocPot, APOCALYPTIUM_COOKING);
            registration.addRecipeCatalyst(apocPot, APOCALYPTIUM_BRAZIER);
        }
    }
}
