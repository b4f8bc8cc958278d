// Stand-in for JEI's runtime: keeps what plugins register and lays out each recipe with its category.
package standin;

import java.util.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
import mezz.jei.api.registration.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Records what plugins register and lays every recipe out at once after registration, where JEI
 * lays a recipe out only when its page is shown.
 */
public final class Jei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    public record Drawable(int getWidth, int getHeight, ItemStack stack) implements IDrawable {}

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) { stacks.addAll(List.of(ingredient.m_43908_())); return this; }
        public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
    }

    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final Map<Object, List<Slot>> layouts = new LinkedHashMap<>();

    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) categories.put(category.getRecipeType(), category);
    }
    public <T> void addRecipes(RecipeType<T> type, List<T> added) { recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added); }
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
        for (RecipeType<?> type : types) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
    }
    public IJeiHelpers getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return this; }
    public IDrawable createDrawableItemStack(ItemStack stack) { return new Drawable(16, 16, stack); }
    public IDrawable createBlankDrawable(int width, int height) { return new Drawable(width, height, ItemStack.f_41583_); }

    @SuppressWarnings("unchecked")
    void layOut() {
        recipes.forEach((type, list) -> {
            IRecipeCategory<Object> category = (IRecipeCategory<Object>) categories.get(type);
            for (Object recipe : list) {
                List<Slot> slots = new ArrayList<>();
                // The focus group passed is empty, as when JEI shows a recipe with nothing
                // focused.
                category.setRecipe((role, x, y) -> { Slot slot = new Slot(role, x, y, new ArrayList<>()); slots.add(slot); return slot; }, recipe, new IFocusGroup() {});
                layouts.put(recipe, slots);
            }
        });
    }
}
