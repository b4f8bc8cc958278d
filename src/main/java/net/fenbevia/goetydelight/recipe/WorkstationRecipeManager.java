/*
 * Rewrites the server's recipe list once the server has started. Cooking-pot recipes in the
 * goetydelight namespace that use certain Goety items are replaced, under the same id, by
 * WorkstationCookingRecipe instances bound to the pot those items call for. When Goety Revelation
 * is loaded, brazier recipe files found in the resource manager are also turned into
 * apocalyptium-pot recipes. Both passes work on one copied list, and the recipe manager receives
 * that list only if either pass changed something.
 */
package net.fenbevia.goetydelight.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.fenbevia.goetydelight.GoetyDelight;
import net.fenbevia.goetydelight.compat.goetyrevelation.GoetyRevelationCompat;

import vectorwing.farmersdelight.client.recipebook.CookingPotRecipeBookTab;
import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;

/**
 * 服务器启动后处理配方：
 * <p>1. 将 goetydelight 命名空间下含特殊材料的烹饪锅配方替换为同 ID 的工作台配方；</p>
 * <p>2. 若已加载 Goety Revelation：根据 goety:brazier 配方生成 apocalyptium_brazier 配方；</p>
 * <p>3. 有变更时替换配方管理器中的配方。</p>
 */
public final class WorkstationRecipeManager {

    /**
     * Item ids that requiredWorkstation looks for among ingredients. The two goety_revelation
     * items lead to the apocalyptium pot, and unholy blood leads to the cursed pot.
     */
    private static final ResourceLocation UNHOLY_BLOOD =
            new ResourceLocation("goety", "unholy_blood");
    private static final ResourceLocation APOCALYPTIUM_INGOT =
            new ResourceLocation("goety_revelation", "apocalyptium_ingot");
    private static final ResourceLocation DOOM_MEDAL =
            new ResourceLocation("goety_revelation", "doom_medal");

    private WorkstationRecipeManager() {}

    public static void onServerStarted(ServerStartedEvent event) {
        MinecraftServer server = event.getServer();
        RecipeManager recipeManager = server.m_129894_();
        RegistryAccess registryAccess = server.m_206579_();
        List<Recipe<?>> recipes = new ArrayList<>(recipeManager.m_44051_());
        // Ids present before any change; the brazier pass checks it to avoid clashing with an
        // existing recipe. Converted recipes keep their ids, so the set stays accurate after the
        // first pass.
        Set<ResourceLocation> ids = new HashSet<>();
        for (Recipe<?> recipe : recipes) ids.add(recipe.m_6423_());
        Set<ResourceLocation> generatedBrazierIds = new HashSet<>();
        Set<ResourceLocation> convertedIds = new HashSet<>();
        boolean changed = false;

        List<Recipe<?>> converted = new ArrayList<>();
        for (Recipe<?> recipe : recipes) {
            // Skips recipes that are already converted, that are not cooking-pot recipes, or that
            // belong to other namespaces. Running the pass again over its own result therefore
            // converts nothing.
            if (recipe instanceof WorkstationCookingRecipe
                    || !(recipe instanceof CookingPotRecipe cookingPotRecipe)
                    || !recipe.m_6423_().m_135827_().equals("goetydelight")) {
                continue;
            }

            ResourceLocation workstation = requiredWorkstation(cookingPotRecipe);
            if (workstation == null) {
                continue;
            }
            // Without Goety Revelation, an apocalyptium recipe is left as a plain cooking-pot
            // recipe instead of being converted.
            if (WorkstationCookingRecipe.APOCALYPTIUM_COOKING_POT.equals(workstation)
                    && !GoetyRevelationCompat.IS_LOADED) {
                continue;
            }

            // The converted recipe copies every field of the original and adds the workstation.
            // The shorter constructor sets its soul cost to 0.
            converted.add(new WorkstationCookingRecipe(recipe.m_6423_(), cookingPotRecipe.m_6076_(),
                    cookingPotRecipe.getRecipeBookTab(),
                    cookingPotRecipe.m_7527_(),
                    cookingPotRecipe.m_8043_(registryAccess).m_41777_(),
                    cookingPotRecipe.getOutputContainer().m_41777_(),
                    cookingPotRecipe.getExperience(),
                    cookingPotRecipe.getCookTime(),
                    workstation));
            convertedIds.add(recipe.m_6423_());
            changed = true;
        }
        if (!converted.isEmpty()) {
            // Originals are dropped by id before the replacements are appended, so each id appears
            // only once in the list.
            recipes.removeIf(candidate -> convertedIds.contains(candidate.m_6423_()));
            recipes.addAll(converted);
        }

        if (GoetyRevelationCompat.IS_LOADED) {
            Map<ResourceLocation, Resource> resources = server.m_177941_()
                    .m_214159_("recipes", id -> id.m_135815_().endsWith(".json"));
            for (Map.Entry<ResourceLocation, Resource> entry : resources.entrySet()) {
                ResourceLocation sourceId = entry.getKey();
                // Flattens the recipe id of the file (goety:recipes/brazier/x.json holds goety:brazier/x)
                // into one path. For example, goety:brazier/x becomes
                // goetydelight:apocalyptium_brazier/goety_brazier_x. Different sources can flatten
                // to the same id.
                String filePath = sourceId.m_135815_();
                String recipePath = sourceId.m_135827_() + "_"
                        + filePath.substring("recipes/".length(), filePath.length() - ".json".length()).replace('/', '_');
                ResourceLocation generatedId =
                        new ResourceLocation("goetydelight", "apocalyptium_brazier/" + recipePath);
                // When two sources flatten to one id, only the first one processed is kept. A
                // clash with an id that existed before this pass also skips the file.
                if (ids.contains(generatedId) || generatedBrazierIds.contains(generatedId)) continue;
                try (InputStreamReader reader = new InputStreamReader(
                        entry.getValue().m_215507_(), StandardCharsets.UTF_8)) {
                    JsonElement root = JsonParser.parseReader(reader);
                    if (!root.isJsonObject()) continue;
                    JsonObject json = root.getAsJsonObject();
                    // Files of another type, and files that are not JSON objects, are skipped
                    // without a log entry. Only parse and build errors reach the warning below.
                    if (!"goety:brazier".equals(GsonHelper.m_13851_(json, "type", ""))) continue;
                    JsonArray ingredientArray = GsonHelper.m_13832_(json, "ingredients", null);
                    // Only recipes with 1 to 6 ingredients are kept. A recipe with none, or with 7
                    // or more, is skipped whole and never truncated.
                    if (ingredientArray == null || ingredientArray.size() == 0
                            || ingredientArray.size() > 6) {
                        continue;
                    }
                    NonNullList<Ingredient> ingredients = NonNullList.m_122780_(
                            ingredientArray.size(), Ingredient.f_43901_);
                    for (int i = 0; i < ingredientArray.size(); i++) {
                        ingredients.set(i, Ingredient.m_43917_(ingredientArray.get(i)));
                    }
                    JsonObject resultJson = GsonHelper.m_13841_(json, "result", null);
                    if (resultJson == null) continue;
                    ItemStack result = ShapedRecipe.m_151274_(resultJson);
                    if (result.m_41619_()) continue;

                    // Soul cost defaults to 1000 and also sets cook time and experience. For
                    // example, 1000 gives a cook time of 200 and 500.0 experience. A cost of 3
                    // gives 3 / 5 = 0, raised to the minimum of 1, and 1.5 experience.
                    int soulCost = GsonHelper.m_13824_(json, "soulCost", 1000);
                    int cookTime = Math.max(1, soulCost / 5);
                    float experience = soulCost / 2.0F;
                    // Generated recipes get group brazier, the MISC tab, an empty container stack
                    // and the apocalyptium pot as workstation. The JEI plugin routes them to the
                    // brazier categories by their id prefix.
                    recipes.add(new WorkstationCookingRecipe(generatedId, "brazier",
                            CookingPotRecipeBookTab.MISC, ingredients, result, ItemStack.f_41583_,
                            experience, cookTime, WorkstationCookingRecipe.APOCALYPTIUM_COOKING_POT,
                            soulCost));
                    generatedBrazierIds.add(generatedId);
                    changed = true;
                } catch (Exception exception) {
                    GoetyDelight.LOGGER.warn("[compat] 无法转换 brazier 配方 {}: {}",
                            sourceId, exception.toString());
                }
            }
        }

        // The log reports two counts: how many recipes were converted and how many brazier recipes
        // were generated.
        if (changed) {
            recipeManager.m_44024_(recipes);
            GoetyDelight.LOGGER.info("[compat] 已转换 {} 个特殊烹饪配方，生成 {} 个 brazier 配方",
                    converted.size(), generatedBrazierIds.size());
        }
    }

    /**
     * Checks every stack of every ingredient, so an ingredient that accepts several items counts
     * if any one of them matches. Apocalyptium items win over unholy blood: a recipe with both
     * unholy blood and a doom medal needs the apocalyptium pot. Null means no special station is
     * needed, and the caller leaves the recipe unchanged.
     */
    private static ResourceLocation requiredWorkstation(CookingPotRecipe recipe) {
        boolean hasApocalyptium = false;
        boolean hasUnholyBlood = false;
        for (Ingredient ingredient : recipe.m_7527_()) {
            for (ItemStack stack : ingredient.m_43908_()) {
                ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
                if (itemId == null) continue;
                if (APOCALYPTIUM_INGOT.equals(itemId) || DOOM_MEDAL.equals(itemId)) {
                    hasApocalyptium = true;
                } else if (UNHOLY_BLOOD.equals(itemId)) {
                    hasUnholyBlood = true;
                }
            }
        }
        if (hasApocalyptium) return WorkstationCookingRecipe.APOCALYPTIUM_COOKING_POT;
        if (hasUnholyBlood) return WorkstationCookingRecipe.CURSED_INGOT_POT;
        return null;
    }
}
