// Stand-in for Farmer's Delight's CookingPotRecipe.
package vectorwing.farmersdelight.common.crafting;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraftforge.items.wrapper.*;
import vectorwing.farmersdelight.client.recipebook.*;
import vectorwing.farmersdelight.common.registry.*;

/**
 * Typed on Container, with casts to RecipeWrapper in m_5818_ and m_5874_, whereas Farmer's
 * Delight's recipe is typed on RecipeWrapper itself.
 */
public class CookingPotRecipe implements Recipe<Container> {
    public static final int INPUT_SLOTS = 6;
    private final ResourceLocation id;
    private final String group;
    private final CookingPotRecipeBookTab tab;
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    private final ItemStack container;
    private final float experience;
    private final int cookTime;

    public CookingPotRecipe(ResourceLocation id, String group, CookingPotRecipeBookTab tab, NonNullList<Ingredient> inputItems,
                            ItemStack output, ItemStack container, float experience, int cookTime) {
        this.id = id; this.group = group; this.tab = tab; this.inputItems = inputItems;
        this.output = output; this.container = container; this.experience = experience; this.cookTime = cookTime;
    }

    public ResourceLocation m_6423_() { return id; }
    public String m_6076_() { return group; }
    public CookingPotRecipeBookTab getRecipeBookTab() { return tab; }
    public NonNullList<Ingredient> m_7527_() { return inputItems; }
    public ItemStack m_8043_(RegistryAccess access) { return output; }
    public ItemStack getOutputContainer() { return container; }
    public float getExperience() { return experience; }
    public int getCookTime() { return cookTime; }
    public RecipeSerializer<?> m_7707_() { return ModRecipeSerializers.COOKING.get(); }
    public RecipeType<?> m_6671_() { return ModRecipeTypes.COOKING.get(); }

    public boolean matches(RecipeWrapper inv, Level level) {
        List<ItemStack> inputs = new ArrayList<>();
        for (int slot = 0; slot < INPUT_SLOTS; slot++) if (!inv.m_8020_(slot).m_41619_()) inputs.add(inv.m_8020_(slot));
        return inputs.size() == inputItems.size() && matchFrom(0, inputs, new boolean[inputs.size()]);
    }

    private boolean matchFrom(int ingredient, List<ItemStack> inputs, boolean[] used) {
        if (ingredient == inputItems.size()) return true;
        for (int i = 0; i < inputs.size(); i++) {
            if (used[i] || !inputItems.get(ingredient).test(inputs.get(i))) continue;
            used[i] = true;
            if (matchFrom(ingredient + 1, inputs, used)) return true;
            used[i] = false;
        }
        return false;
    }

    public ItemStack assemble(RecipeWrapper inv, RegistryAccess access) { return output.m_41777_(); }
    public boolean m_5818_(Container inv, Level level) { return matches((RecipeWrapper) inv, level); }
    public ItemStack m_5874_(Container inv, RegistryAccess access) { return assemble((RecipeWrapper) inv, access); }

    public static class Serializer implements RecipeSerializer<CookingPotRecipe> {
        public CookingPotRecipe fromJson(ResourceLocation id, JsonObject json) {
            // Farmer's Delight drops empty ingredients and rejects a recipe with none or more than
            // six; here every entry is kept and no count is checked.
            JsonArray array = GsonHelper.m_13832_(json, "ingredients", new JsonArray());
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(array.size(), Ingredient.f_43901_);
            for (int i = 0; i < array.size(); i++) inputs.set(i, Ingredient.m_43917_(array.get(i)));
            JsonObject container = GsonHelper.m_13841_(json, "container", null);
            return new CookingPotRecipe(id, GsonHelper.m_13851_(json, "group", ""),
                    CookingPotRecipeBookTab.findByName(GsonHelper.m_13851_(json, "recipe_book_tab", "")), inputs,
                    ShapedRecipe.m_151274_(GsonHelper.m_13841_(json, "result", null)),
                    container == null ? ItemStack.f_41583_ : ShapedRecipe.m_151274_(container),
                    GsonHelper.m_13820_(json, "experience", 0), GsonHelper.m_13824_(json, "cookingtime", 200));
        }

        public CookingPotRecipe fromNetwork(ResourceLocation id, FriendlyByteBuf buffer) {
            String group = buffer.m_130277_();
            CookingPotRecipeBookTab tab = CookingPotRecipeBookTab.findByName(buffer.m_130277_());
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buffer.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) inputs.set(i, Ingredient.m_43940_(buffer));
            return new CookingPotRecipe(id, group, tab, inputs, buffer.m_130267_(), buffer.m_130267_(), buffer.readFloat(), buffer.readInt());
        }

        public void toNetwork(FriendlyByteBuf buffer, CookingPotRecipe recipe) {
            buffer.m_130070_(recipe.group).m_130070_(recipe.tab == null ? "" : recipe.tab.toString()).writeInt(recipe.inputItems.size());
            for (Ingredient ingredient : recipe.inputItems) ingredient.m_43923_(buffer);
            buffer.m_130055_(recipe.output).m_130055_(recipe.container).writeFloat(recipe.experience).writeInt(recipe.cookTime);
        }

        public CookingPotRecipe m_6729_(ResourceLocation id, JsonObject json) { return fromJson(id, json); }
        public CookingPotRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) { return fromNetwork(id, buffer); }
        public void m_6178_(FriendlyByteBuf buffer, CookingPotRecipe recipe) { toNetwork(buffer, recipe); }
    }
}
