// Example, outside the mod: boots it in the stand-in host and prints what it registered and its config; given a data
// folder, also the recipes after server start and the JEI categories. Arguments: [data folder] [other mods as id@version ...]
package standin;

import java.nio.file.*;
import java.util.*;
import mezz.jei.api.recipe.*;
import net.fenbevia.goetydelight.config.*;
import net.fenbevia.goetydelight.recipe.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.registries.*;

public final class Example {
    public static void main(String[] args) throws Exception {
        Host.load(Path.of("."), args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[]{"farmersdelight@1.2.4", "goety@2.5.0", "goety_revelation@1.0.0"});
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            for (ResourceLocation id : registry.getKeys()) if (id.m_135827_().equals("goetydelight")) System.out.println(registry.getRegistryName().m_135815_() + " " + id);
        }
        System.out.printf("config: soulAffix disabled=%s blacklist=%s soulCostPerLevel=%s damagePerLevel=%s; soulHealing disabled=%s blacklist=%s%n", Config.isSoulAffixDisabled(),
                Config.getSoulAffixBlacklist(), Config.getSoulAffixSoulCostPerLevel(), Config.getSoulAffixDamagePerLevel(), Config.isSoulHealingDisabled(), Config.getSoulHealingBlacklist());
        if (args.length == 0) return;
        for (Recipe<?> recipe : Host.startServer(Path.of(args[0])).m_129894_().m_44051_()) {
            System.out.println("recipe " + recipe.m_6423_() + " " + recipe.getClass().getSimpleName()
                    + (recipe instanceof WorkstationCookingRecipe w ? " workstation=" + w.getWorkstation() + " soulCost=" + w.getSoulCost() : ""));
        }
        Jei jei = Host.runJei();
        for (RecipeType<?> type : jei.categories.keySet()) {
            System.out.println("jei " + type.getUid() + " recipes=" + jei.recipes.getOrDefault(type, List.of()).size() + " catalysts=" + jei.catalysts.get(type));
        }
    }
}
