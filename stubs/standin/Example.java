// Example (not part of the mod): boots the mod in the stand-in host and prints what it registered, then, given a data
// folder, the recipes after server start and the JEI categories. Arguments: [data folder] [other mods as id@version ...].
package standin;

import java.nio.file.*;
import java.util.*;
import mezz.jei.api.recipe.*;
import net.fenbevia.goetydelight.config.*;
import net.fenbevia.goetydelight.recipe.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.registries.*;

public final class Example {
    public static void main(String[] args) throws Exception {
        String[] mods = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length)
                : new String[]{"farmersdelight@1.2.4", "goety@2.5.0", "goety_revelation@1.0.0"};
        Host.load(Path.of("."), mods);
        System.out.println("== registered by goetydelight");
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            for (ResourceLocation id : registry.getKeys()) if (id.m_135827_().equals("goetydelight")) System.out.println(registry.getRegistryName().m_135815_() + " " + id);
        }
        System.out.println("== config");
        System.out.println("soulAffix.disabled=" + Config.isSoulAffixDisabled() + " blacklist=" + Config.getSoulAffixBlacklist()
                + " soulCostPerLevel=" + Config.getSoulAffixSoulCostPerLevel() + " damagePerLevel=" + Config.getSoulAffixDamagePerLevel());
        System.out.println("soulHealing.disabled=" + Config.isSoulHealingDisabled() + " blacklist=" + Config.getSoulHealingBlacklist());
        if (args.length == 0) return;
        MinecraftServer server = Host.startServer(Path.of(args[0]));
        System.out.println("== recipes after server start");
        for (Recipe<?> recipe : server.m_129894_().m_44051_()) {
            String extra = recipe instanceof WorkstationCookingRecipe w ? " workstation=" + w.getWorkstation() + " soulCost=" + w.getSoulCost() : "";
            System.out.println(recipe.m_6423_() + " " + recipe.getClass().getSimpleName() + extra);
        }
        System.out.println("== JEI");
        Jei jei = Host.runJei();
        for (RecipeType<?> type : jei.categories.keySet()) {
            System.out.println(type.getUid() + " \"" + jei.categories.get(type).getTitle() + "\" recipes=" + jei.recipes.getOrDefault(type, java.util.List.of()).size()
                    + " catalysts=" + jei.catalysts.get(type));
        }
    }
}
