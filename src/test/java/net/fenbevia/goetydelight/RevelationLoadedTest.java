/*
 * Boots farmersdelight 1.3.0, Goety and Goety Revelation so every Revelation path is active. It
 * checks registration, the workstation recipe JSON and its client copy, recipe matching and the
 * server-start conversion, the JEI categories and slot layout, and the crystal candy records with
 * their needle attribute bonus. All tests share one server and its saved data. eater adds
 * consumed-curio records for a fresh player to that shared store.
 */
package net.fenbevia.goetydelight;

import static net.fenbevia.goetydelight.Boot.item;
import static net.fenbevia.goetydelight.Boot.recipe;
import static net.fenbevia.goetydelight.Boot.server;
import static net.fenbevia.goetydelight.compat.goetyrevelation.util.NeedleAttributeUtil.*;
import static net.fenbevia.goetydelight.compat.jei.GoetyDelightJeiPlugin.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mega.revelationfix.common.init.ModAttributes;
import com.mega.revelationfix.common.item.curios.TheNeedleItem;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;
import net.minecraftforge.registries.ForgeRegistries;
import net.fenbevia.goetydelight.block.ModBlocks;
import net.fenbevia.goetydelight.compat.goetyrevelation.RevelationCompatRegistry;
import net.fenbevia.goetydelight.compat.goetyrevelation.util.*;
import net.fenbevia.goetydelight.recipe.WorkstationCookingRecipe;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import standin.*;
import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;

class RevelationLoadedTest {
    @BeforeAll
    static void boot(@TempDir Path gameDir) throws Exception {
        Boot.start(gameDir, "farmersdelight@1.3.0", "goety@2.5.0", "goety_revelation@1.0.0");
    }

    @Test
    void loadRegistersBothPotsTheRecipeSerializerAndTypeAndTheEnchantments() {
        // Each pot block's m_5456_ must return the very item registered under its id. The
        // enchantment registry reports 3 keys, the three ModEnchantments declares.
        assertSame(ModBlocks.CURSED_INGOT_POT_ITEM.get(), ModBlocks.CURSED_INGOT_POT.get().m_5456_());
        assertSame(RevelationCompatRegistry.APOCALYPTIUM_POT_ITEM.get(), RevelationCompatRegistry.APOCALYPTIUM_POT.get().m_5456_());
        ResourceLocation workstation = new ResourceLocation("goetydelight", "workstation_cooking");
        assertTrue(ForgeRegistries.RECIPE_SERIALIZERS.containsKey(workstation) && ForgeRegistries.RECIPE_TYPES.containsKey(workstation));
        assertEquals(3, ForgeRegistries.ENCHANTMENTS.getKeys().size());
    }

    @Test
    void workstationRecipesReadTheirJsonDefaultsAndCrossTheNetwork() {
        // ws_cursed names the cursed pot and a soul cost of 50 in its JSON, while ws_default
        // leaves them out and gets the apocalyptium pot with cost 0. The copy found through
        // Minecraft.m_91087_() must carry the same workstation, cost 50 and bowl container, so the
        // serializer's network round trip keeps these fields.
        var cursed = (WorkstationCookingRecipe) recipe("goetydelight:ws_cursed");
        assertEquals(WorkstationCookingRecipe.CURSED_INGOT_POT, cursed.getWorkstation());
        assertEquals(50, cursed.getSoulCost());
        var defaults = (WorkstationCookingRecipe) recipe("goetydelight:ws_default");
        assertEquals(WorkstationCookingRecipe.APOCALYPTIUM_COOKING_POT, defaults.getWorkstation());
        assertEquals(0, defaults.getSoulCost());
        var synced = (WorkstationCookingRecipe) Minecraft.m_91087_().f_91073_.m_7465_().m_44051_().stream()
                .filter(r -> r.m_6423_().equals(cursed.m_6423_())).findFirst().orElseThrow();
        assertEquals(cursed.getWorkstation(), synced.getWorkstation());
        assertEquals(50, synced.getSoulCost());
        assertSame(item("minecraft:bowl"), synced.getOutputContainer().m_41720_());
    }

    @Test
    void aPotMatchesItsIngredientsInAnyOrderAndAWorkstationByBlockId() {
        var stew = (WorkstationCookingRecipe) recipe("goetydelight:cursed_stew");
        // Carrot in slot 0 and unholy blood in slot 3 match despite the gap between them. Adding
        // beef in slot 4 breaks the match, so an extra item is refused. The level argument is null
        // in both calls.
        ItemStackHandler pot = new ItemStackHandler(9);
        pot.setStackInSlot(0, new ItemStack(item("minecraft:carrot")));
        pot.setStackInSlot(3, new ItemStack(item("goety:unholy_blood")));
        RecipeWrapper inv = new RecipeWrapper(pot);
        assertTrue(stew.m_5818_(inv, null));
        assertSame(item("minecraft:mushroom_stew"), stew.m_5874_(inv, null).m_41720_());
        pot.setStackInSlot(4, new ItemStack(item("minecraft:beef")));
        assertFalse(stew.m_5818_(inv, null));
        assertTrue(stew.matchesWorkstation(ModBlocks.CURSED_INGOT_POT.get()));
        // cursed_stew accepts the cursed pot block and refuses the apocalyptium pot block.
        assertFalse(stew.matchesWorkstation(RevelationCompatRegistry.APOCALYPTIUM_POT.get()));
    }

    @Test
    void serverStartConvertsMarkedCookingRecipesOnce() {
        // The conversion has already run at server start. cursed_stew is now a cursed-pot
        // workstation recipe with cook time 100, experience 1.5 and a bowl. doom_stew and
        // medal_stew are apocalyptium recipes, while plain_stew and farmersdelight's blood_soup
        // stay CookingPotRecipe. Posting ServerStartedEvent again must leave the recipe list
        // equal, so nothing is converted twice or duplicated.
        var cursed = (WorkstationCookingRecipe) recipe("goetydelight:cursed_stew");
        assertTrue(cursed.isCursedIngotPot());
        assertEquals(List.of(100, 1.5F, item("minecraft:bowl")),
                List.of(cursed.getCookTime(), cursed.getExperience(), cursed.getOutputContainer().m_41720_()));
        assertTrue(((WorkstationCookingRecipe) recipe("goetydelight:doom_stew")).isApocalyptiumPot());
        assertTrue(((WorkstationCookingRecipe) recipe("goetydelight:medal_stew")).isApocalyptiumPot());
        assertEquals(CookingPotRecipe.class, recipe("goetydelight:plain_stew").getClass());
        assertEquals(CookingPotRecipe.class, recipe("farmersdelight:blood_soup").getClass());
        List<Recipe<?>> before = List.copyOf(server.m_129894_().m_44051_());
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        assertEquals(before, List.copyOf(server.m_129894_().m_44051_()));
    }

    @Test
    void brazierRecipesBecomeApocalyptiumBrazierRecipes() {
        // Brazier recipes appear under this prefix. soul_meal has soul cost 1000, cook time 200
        // and experience 500, and is an apocalyptium-pot recipe. cheap has cook time 1, and
        // defined has soul cost 7. no_ingredients, seven, empty_result and broken produce no
        // recipe.
        String prefix = "goetydelight:apocalyptium_brazier/goety_brazier_";
        var meal = (WorkstationCookingRecipe) recipe(prefix + "soul_meal");
        assertEquals(List.of(1000, 200, 500F), List.of(meal.getSoulCost(), meal.getCookTime(), meal.getExperience()));
        assertTrue(meal.isApocalyptiumPot());
        assertEquals(1, ((WorkstationCookingRecipe) recipe(prefix + "cheap")).getCookTime());
        for (String skipped : List.of("no_ingredients", "seven", "empty_result", "broken")) assertNull(recipe(prefix + skipped));
        assertEquals(7, ((WorkstationCookingRecipe) recipe(prefix + "defined")).getSoulCost());
    }

    @Test
    void jeiShowsFourCategoriesAndLaysOutARecipe() throws Exception {
        // With Revelation there are four categories. The apocalyptium cooking list starts with the
        // same four recipes as the cursed list, then adds ws_default, doom_stew and medal_stew.
        // Both brazier categories list the same 3 recipes, and the apocalyptium brazier's icon is
        // the apocalyptium pot item.
        Jei jei = Host.runJei();
        assertEquals(4, jei.categories.size());
        List<Object> cursed = jei.recipes.get(CURSED_COOKING);
        assertEquals(List.of("farmersdelight:blood_soup", "goetydelight:plain_stew", "goetydelight:ws_cursed", "goetydelight:cursed_stew"), ids(cursed));
        List<Object> apocalyptium = jei.recipes.get(APOCALYPTIUM_COOKING);
        assertEquals(ids(cursed), ids(apocalyptium.subList(0, 4)));
        assertEquals(List.of("goetydelight:ws_default", "goetydelight:doom_stew", "goetydelight:medal_stew"), ids(apocalyptium.subList(4, 7)));
        assertEquals(3, jei.recipes.get(CURSED_BRAZIER).size());
        assertEquals(jei.recipes.get(CURSED_BRAZIER), jei.recipes.get(APOCALYPTIUM_BRAZIER));
        var icon = (Jei.Drawable) jei.categories.get(APOCALYPTIUM_BRAZIER).getIcon();
        assertSame(RevelationCompatRegistry.APOCALYPTIUM_POT_ITEM.get(), icon.stack().m_41720_());

        // cursed.get(3) is cursed_stew. Each slot is reduced to its role and the text after the
        // colon of its first stack, and the slots come in order: inputs with unholy blood first,
        // then output, then the render-only bowl.
        List<Jei.Slot> slots = jei.layouts.get(cursed.get(3));
        assertEquals(List.of("INPUT unholy_blood", "INPUT carrot", "OUTPUT mushroom_stew", "RENDER_ONLY bowl"),
                slots.stream().map(slot -> slot.role() + " " + slot.stacks().get(0).toString().split(":")[1]).toList());
    }

    /**
     * Maps recipes to id strings in list order; RevelationAbsentTest also calls it.
     */
    static List<String> ids(List<Object> recipes) {
        return recipes.stream().map(r -> ((Recipe<?>) r).m_6423_().toString()).toList();
    }

    @Test
    void crystalCandyRecordsAreKeptInOrderAndSurviveSaving() {
        // readOrCreate returns the same instance for one server. curio.charAt(0) - '0' turns the
        // leading digit into the rarity, so '3' gives 3. The repeated ring is kept twice and in
        // order. Two rarity-3 records and one rarity-0 record give 0.49, 0.49, 0.48, 0.48. Writing
        // with m_7176_ and reading back with create restores the records in order and the bonus
        // 0.1 to 0.4.
        CrystalCandySavedData data = CrystalCandySavedData.readOrCreate(server);
        assertSame(data, CrystalCandySavedData.readOrCreate(server));
        UUID id = UUID.randomUUID();
        for (String curio : List.of("3 goety:ring", "0 goety:charm", "3 goety:ring")) {
            data.addConsumed(id, new ConsumedCurio(curio.charAt(0) - '0', new ResourceLocation(curio.substring(2))));
        }
        data.setCandyBonus(id, 0.1, 0.2, 0.3, 0.4);
        assertArrayEquals(new double[]{0.49, 0.49, 0.48, 0.48}, data.computeCandyFromConsumed(id), 1e-9);
        CrystalCandySavedData loaded = CrystalCandySavedData.create(data.m_7176_(new CompoundTag()));
        assertEquals(List.of("3 goety:ring", "0 goety:charm", "3 goety:ring"),
                loaded.getConsumed(id).stream().map(c -> c.rarityOrdinal + " " + c.itemId).toList());
        assertArrayEquals(new double[]{0.1, 0.2, 0.3, 0.4}, loaded.getCandyBonus(id));
    }

    /**
     * Creates a player and stores one ConsumedCurio with a null item id per given rarity in the
     * shared saved data; with no arguments the player has no records.
     */
    static ServerPlayer eater(int... rarities) {
        ServerPlayer player = new ServerPlayer(server);
        for (int rarity : rarities) {
            CrystalCandySavedData.readOrCreate(server).addConsumed(player.m_20148_(), new ConsumedCurio(rarity, null));
        }
        return player;
    }

    @Test
    void candyBonusAddsOnTopOfTheNeedleWithinTheCaps() {
        // No records and a stored bonus of 0.2 in the first place: addCandyBonus turns the 0.5 HP
        // needle modifier into 0.3, which is 0.5 less 0.2, and the stored bonus becomes four
        // zeros.
        ServerPlayer none = eater();
        setModifier(none, Attributes.f_22276_, NEEDLE_HP_UUID, "Needle modifier", 0.5);
        CrystalCandySavedData.readOrCreate(server).setCandyBonus(none.m_20148_(), 0.2, 0, 0, 0);
        addCandyBonus(none);
        assertEquals(0.3, amountOf(none.m_21051_(Attributes.f_22276_), NEEDLE_HP_UUID), 1e-9);
        assertArrayEquals(new double[4], CrystalCandySavedData.readOrCreate(server).getCandyBonus(none.m_20148_()));

        // Five rarity-3 records give an attack amount of 1.0 and a total resistance of 0.85.
        ServerPlayer capped = eater(3, 3, 3, 3, 3);
        addCandyBonus(capped);
        assertEquals(1.0, amountOf(capped.m_21051_(Attributes.f_22281_), NEEDLE_ATK_UUID), 1e-9);
        assertEquals(0.85, getTotalResistance(capped), 1e-9);

        // Starting from a 0.5 resistance needle, applying twice still gives 0.85 total resistance,
        // so a second call doesn't stack. The speed amount is 0.48 + 0.13 / 3, about 0.5233.
        ServerPlayer overflow = eater(3, 3, 0);
        setModifier(overflow, ModAttributes.DAMAGE_RESISTANCE.get(), NEEDLE_RES_UUID, "Needle modifier", 0.5);
        addCandyBonus(overflow);
        addCandyBonus(overflow);
        assertEquals(0.85, getTotalResistance(overflow), 1e-9);
        assertEquals(0.48 + 0.13 / 3, amountOf(overflow.m_21051_(Attributes.f_22283_), NEEDLE_SPD_UUID), 1e-9);
    }

    @Test
    void usingTheNeedleReappliesTheCandyBonusWithResistanceCapped() {
        // One rarity-2 record and a 0.8 resistance needle. After addCandyBonus and a release at 5,
        // a release by another Player leaves this player's total resistance at 0.84. A release by
        // this player at 0 raises it to 0.85, and the stored bonus at index 3 is 0.
        TheNeedleItem needle = new TheNeedleItem(new Item.Properties());
        ServerPlayer player = eater(2);
        setModifier(player, ModAttributes.DAMAGE_RESISTANCE.get(), NEEDLE_RES_UUID, "Needle modifier", 0.8);
        addCandyBonus(player);
        needle.releaseUsing(new ItemStack(needle), server.m_129783_(), player, 5);
        needle.releaseUsing(new ItemStack(needle), server.m_129783_(), new Player(), 0);
        assertEquals(0.84, getTotalResistance(player), 1e-9);
        needle.releaseUsing(new ItemStack(needle), server.m_129783_(), player, 0);
        assertEquals(0.85, getTotalResistance(player), 1e-9);
        assertEquals(0, CrystalCandySavedData.readOrCreate(server).getCandyBonus(player.m_20148_())[3]);
    }
}
