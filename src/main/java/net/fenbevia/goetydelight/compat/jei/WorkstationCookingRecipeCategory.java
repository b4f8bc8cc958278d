/*
 * Tells JEI how to draw one category of CookingPotRecipe. The constructor takes the recipe type,
 * icon and title from its caller, so one class can back several categories, and it builds a blank
 * WIDTH by HEIGHT background. JEI reads the getters for the category frame and calls setRecipe
 * once per recipe to place its slots.
 */
package net.fenbevia.goetydelight.compat.jei;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;

/**
 * One cooking category: the ingredients in a grid of three columns, the result on the right and
 * the container under it.
 */
public class WorkstationCookingRecipeCategory implements IRecipeCategory<CookingPotRecipe> {
    /**
     * The 116 by 56 box holds the input grid on the left and the output column at x 95, whose
     * lower slot starts at y 39.
     */
    public static final int WIDTH = 116;
    public static final int HEIGHT = 56;

    private final RecipeType<CookingPotRecipe> type;
    private final IDrawable background;
    private final IDrawable icon;
    private final Component title;

    public WorkstationCookingRecipeCategory(IGuiHelper guiHelper, RecipeType<CookingPotRecipe> type, IDrawable icon,
                                            Component title) {
        this.type = type;
        this.background = guiHelper.createBlankDrawable(WIDTH, HEIGHT);
        this.icon = icon;
        this.title = title;
    }

    @Override
    public RecipeType<CookingPotRecipe> getRecipeType() {
        return type;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CookingPotRecipe recipe, IFocusGroup focuses) {
        NonNullList<Ingredient> inputs = recipe.m_7527_();
        // Input i goes to column i % 3 and row i / 3, 18 pixels apart with a 1-pixel margin. For
        // example, i = 4 lands at (1 + 18, 1 + 18) = (19, 19), and nine inputs fill three rows
        // whose last starts at y 37.
        for (int i = 0; i < inputs.size(); i++) {
            builder.addSlot(RecipeIngredientRole.INPUT, 1 + (i % 3) * 18, 1 + (i / 3) * 18).addIngredients(inputs.get(i));
        }
        // The result is taken with the static RegistryAccess.f_243945_ as argument, so no level is
        // passed in during layout.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 10).addItemStack(recipe.m_8043_(RegistryAccess.f_243945_));
        ItemStack container = recipe.getOutputContainer();
        // The container is added under the output only when m_41619_ is false for it. As
        // RENDER_ONLY it is drawn but not offered to JEI lookups as an input or output.
        if (!container.m_41619_()) {
            builder.addSlot(RecipeIngredientRole.RENDER_ONLY, 95, 39).addItemStack(container);
        }
    }
}
