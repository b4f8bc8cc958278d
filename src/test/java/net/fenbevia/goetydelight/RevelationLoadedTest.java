package net.fenbevia.goetydelight;

import static net.fenbevia.goetydelight.Boot.item;
import static net.fenbevia.goetydelight.Boot.recipe;
import static net.fenbevia.goetydelight.Boot.server;
import static net.fenbevia.goetydelight.compat.goetyrevelation.util.NeedleAttributeUtil.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mega.revelationfix.common.init.ModAttributes;
import com.mega.revelationfix.common.item.curios.TheNeedleItem;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;
import net.minecraftforge.registries.ForgeRegistries;
import net.fenbevia.goetydelight.block.ModBlocks;
import net.fenbevia.goetydelight.compat.goetyrevelation.RevelationCompatRegistry;
import net.fenbevia.goetydelight.compat.goetyrevelation.util.ConsumedCurio;
import net.fenbevia.goetydelight.compat.goetyrevelation.util.CrystalCandySavedData;
import net.fenbevia.goetydelight.compat.jei.GoetyDelightJeiPlugin;
import net.fenbevia.goetydelight.recipe.WorkstationCookingRecipe;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;
import standin.Jei;
import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;

/** The mod beside Goety Revelation. */
class RevelationLoadedTest {
    @BeforeAll
    static void boot(@TempDir Path gameDir) throws Exception {
        Boot.start(gameDir, "farmersdelight@1.3.0", "goety@2.5.0", "goety_revelation@1.0.0");
    }

    @Test
    void loadRegistersBothPotsTheRecipeSerializerAndTypeAndTheEnchantments() {
        for (String id : List.of("cursed_ingot_pot", "apocalyptium_cooking_pot")) {
            assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("goetydelight", id)));
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("goetydelight", id)));
        }
        assertSame(RevelationCompatRegistry.APOCALYPTIUM_POT_ITEM.get(), RevelationCompatRegistry.APOCALYPTIUM_POT.get().m_5456_());
        assertTrue(ForgeRegistries.RECIPE_SERIALIZERS.containsKey(new ResourceLocation("goetydelight", "workstation_cooking")));
        assertTrue(ForgeRegistries.RECIPE_TYPES.containsKey(new ResourceLocation("goetydelight", "workstation_cooking")));
        for (String id : List.of("soul_affix", "soul_healing", "soul_mending")) {
            assertTrue(ForgeRegistries.ENCHANTMENTS.containsKey(new ResourceLocation("goetydelight", id)));
        }
    }

    @Test
    void workstationRecipesReadTheirJsonDefaultsAndCrossTheNetwork() {
        WorkstationCookingRecipe cursed = (WorkstationCookingRecipe) recipe("goetydelight:ws_cursed");
        assertEquals(WorkstationCookingRecipe.CURSED_INGOT_POT, cursed.getWorkstation());
        assertEquals(50, cursed.getSoulCost());
        WorkstationCookingRecipe defaults = (WorkstationCookingRecipe) recipe("goetydelight:ws_default");
        assertEquals(WorkstationCookingRecipe.APOCALYPTIUM_COOKING_POT, defaults.getWorkstation());
        assertEquals(0, defaults.getSoulCost());
        Recipe<?> synced = net.minecraft.client.Minecraft.m_91087_().f_91073_.m_7465_().m_44051_().stream()
                .filter(r -> r.m_6423_().equals(cursed.m_6423_())).findFirst().orElseThrow();
        assertNotSame(cursed, synced);
        assertEquals(cursed.getWorkstation(), ((WorkstationCookingRecipe) synced).getWorkstation());
        assertEquals(50, ((WorkstationCookingRecipe) synced).getSoulCost());
        assertSame(item("minecraft:bowl"), ((WorkstationCookingRecipe) synced).getOutputContainer().m_41720_());
    }

    @Test
    void aPotMatchesItsIngredientsInAnyOrderAndAWorkstationByBlockId() {
        Recipe<?> stew = recipe("goetydelight:cursed_stew");
        ItemStackHandler pot = new ItemStackHandler(9);
        pot.setStackInSlot(0, new ItemStack(item("minecraft:carrot")));
        pot.setStackInSlot(3, new ItemStack(item("goety:unholy_blood")));
        RecipeWrapper inv = new RecipeWrapper(pot);
        assertTrue(((WorkstationCookingRecipe) stew).m_5818_(inv, null));
        assertSame(item("minecraft:mushroom_stew"), ((WorkstationCookingRecipe) stew).m_5874_(inv, null).m_41720_());
        pot.setStackInSlot(4, new ItemStack(item("minecraft:beef")));
        assertFalse(((WorkstationCookingRecipe) stew).m_5818_(inv, null));
        assertTrue(((WorkstationCookingRecipe) stew).matchesWorkstation(ModBlocks.CURSED_INGOT_POT.get()));
        assertFalse(((WorkstationCookingRecipe) stew).matchesWorkstation(RevelationCompatRegistry.APOCALYPTIUM_POT.get()));
    }

    @Test
    void serverStartConvertsMarkedCookingRecipesOnce() {
        WorkstationCookingRecipe cursed = (WorkstationCookingRecipe) recipe("goetydelight:cursed_stew");
        assertTrue(cursed.isCursedIngotPot());
        assertEquals(100, cursed.getCookTime());
        assertEquals(1.5F, cursed.getExperience());
        assertSame(item("minecraft:bowl"), cursed.getOutputContainer().m_41720_());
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
        WorkstationCookingRecipe meal = (WorkstationCookingRecipe) recipe("goetydelight:apocalyptium_brazier/goety_brazier_soul_meal");
        assertEquals(1000, meal.getSoulCost());
        assertEquals(200, meal.getCookTime());
        assertEquals(500F, meal.getExperience());
        assertTrue(meal.isApocalyptiumPot());
        assertEquals(1, ((WorkstationCookingRecipe) recipe("goetydelight:apocalyptium_brazier/goety_brazier_cheap")).getCookTime());
        for (String skipped : List.of("no_ingredients", "seven", "empty_result", "broken")) {
            assertNull(recipe("goetydelight:apocalyptium_brazier/goety_brazier_" + skipped), skipped);
        }
        assertEquals(7, ((WorkstationCookingRecipe) recipe("goetydelight:apocalyptium_brazier/goety_brazier_defined")).getSoulCost());
    }

    @Test
    void jeiShowsFourCategoriesAndLaysOutARecipe() throws Exception {
        Jei jei = Host.runJei();
        assertEquals(4, jei.categories.size());
        List<Object> cursed = jei.recipes.get(GoetyDelightJeiPlugin.CURSED_COOKING);
        assertEquals(List.of(recipe("farmersdelight:blood_soup"), recipe("goetydelight:plain_stew"), recipe("goetydelight:ws_cursed"),
                recipe("goetydelight:cursed_stew")), ids(cursed));
        List<Object> apocalyptium = jei.recipes.get(GoetyDelightJeiPlugin.APOCALYPTIUM_COOKING);
        assertEquals(ids(cursed), ids(apocalyptium.subList(0, 4)));
        assertEquals(List.of(recipe("goetydelight:ws_default"), recipe("goetydelight:doom_stew"), recipe("goetydelight:medal_stew")),
                ids(apocalyptium.subList(4, 7)));
        assertEquals(3, jei.recipes.get(GoetyDelightJeiPlugin.CURSED_BRAZIER).size());
        assertEquals(jei.recipes.get(GoetyDelightJeiPlugin.CURSED_BRAZIER), jei.recipes.get(GoetyDelightJeiPlugin.APOCALYPTIUM_BRAZIER));
        Jei.Drawable icon = (Jei.Drawable) jei.categories.get(GoetyDelightJeiPlugin.APOCALYPTIUM_BRAZIER).getIcon();
        assertSame(RevelationCompatRegistry.APOCALYPTIUM_POT_ITEM.get(), icon.stack().m_41720_());

        Object stew = cursed.get(3);
        List<Jei.Slot> slots = jei.layouts.get(stew);
        assertEquals(List.of(RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.OUTPUT, RecipeIngredientRole.RENDER_ONLY),
                slots.stream().map(Jei.Slot::role).toList());
        assertSame(item("goety:unholy_blood"), slots.get(0).stacks().get(0).m_41720_());
        assertSame(item("minecraft:mushroom_stew"), slots.get(2).stacks().get(0).m_41720_());
        assertSame(item("minecraft:bowl"), slots.get(3).stacks().get(0).m_41720_());
    }

    /** The client's copies of the recipes, as server-side recipes with the same ids. */
    private static List<Recipe<?>> ids(List<Object> recipes) {
        return recipes.stream().<Recipe<?>>map(r -> recipe(((Recipe<?>) r).m_6423_().toString())).toList();
    }

    @Test
    void crystalCandyRecordsAreKeptInOrderAndSurviveSaving() {
        CrystalCandySavedData data = CrystalCandySavedData.readOrCreate(server);
        assertSame(data, CrystalCandySavedData.readOrCreate(server));
        UUID id = UUID.randomUUID();
        data.addConsumed(id, new ConsumedCurio(3, new ResourceLocation("goety", "ring")));
        data.addConsumed(id, new ConsumedCurio(0, new ResourceLocation("goety", "charm")));
        data.addConsumed(id, new ConsumedCurio(3, new ResourceLocation("goety", "ring")));
        data.setCandyBonus(id, 0.1, 0.2, 0.3, 0.4);
        assertArrayEquals(new double[]{0.49, 0.49, 0.48, 0.48}, data.computeCandyFromConsumed(id), 1e-9);

        CrystalCandySavedData loaded = CrystalCandySavedData.create(data.m_7176_(new CompoundTag()));
        assertEquals(List.of("goety:ring", "goety:charm", "goety:ring"), loaded.getConsumed(id).stream().map(c -> c.itemId.toString()).toList());
        assertEquals(List.of(3, 0, 3), loaded.getConsumed(id).stream().map(c -> c.rarityOrdinal).toList());
        assertArrayEquals(new double[]{0.1, 0.2, 0.3, 0.4}, loaded.getCandyBonus(id));
        assertTrue(loaded.hasConsumedItem(id, "goety:charm"));
    }

    private static ServerPlayer eater(int... rarities) {
        ServerPlayer player = new ServerPlayer(server);
        for (int rarity : rarities) {
            CrystalCandySavedData.readOrCreate(server).addConsumed(player.m_20148_(), new ConsumedCurio(rarity, new ResourceLocation("goety", "curio")));
        }
        return player;
    }

    private static double needle(ServerPlayer player, net.minecraft.world.entity.ai.attributes.Attribute attribute, UUID id) {
        return amountOf(player.m_21051_(attribute), id);
    }

    @Test
    void candyBonusAddsOnTopOfTheNeedleWithinTheCaps() {
        ServerPlayer none = eater();
        setModifier(none, Attributes.f_22276_, NEEDLE_HP_UUID, "Needle modifier", 0.5);
        CrystalCandySavedData.readOrCreate(server).setCandyBonus(none.m_20148_(), 0.2, 0, 0, 0);
        addCandyBonus(none);
        assertEquals(0.3, needle(none, Attributes.f_22276_, NEEDLE_HP_UUID), 1e-9);
        assertArrayEquals(new double[4], CrystalCandySavedData.readOrCreate(server).getCandyBonus(none.m_20148_()));

        ServerPlayer capped = eater(3, 3, 3, 3, 3);
        addCandyBonus(capped);
        assertEquals(1.0, needle(capped, Attributes.f_22281_, NEEDLE_ATK_UUID), 1e-9);
        assertEquals(0.85, getTotalResistance(capped), 1e-9);

        ServerPlayer overflow = eater(3, 3, 0);
        setModifier(overflow, ModAttributes.DAMAGE_RESISTANCE.get(), NEEDLE_RES_UUID, "Needle modifier", 0.5);
        addCandyBonus(overflow);
        addCandyBonus(overflow);
        assertEquals(0.85, getTotalResistance(overflow), 1e-9);
        assertEquals(0.49 + 0.13 / 3, needle(overflow, Attributes.f_22276_, NEEDLE_HP_UUID), 1e-9);
        assertEquals(0.48 + 0.13 / 3, needle(overflow, Attributes.f_22283_, NEEDLE_SPD_UUID), 1e-9);
    }

    @Test
    void capNeedleResistanceMovesTheOverflow() {
        ServerPlayer player = eater();
        setModifier(player, ModAttributes.DAMAGE_RESISTANCE.get(), NEEDLE_RES_UUID, "Needle modifier", 0.6);
        player.m_21051_(ModAttributes.DAMAGE_RESISTANCE.get()).m_22125_(new AttributeModifier(UUID.randomUUID(), "armour", 0.4, AttributeModifier.Operation.ADDITION));
        capNeedleResistance(player);
        assertEquals(0.45, needle(player, ModAttributes.DAMAGE_RESISTANCE.get(), NEEDLE_RES_UUID), 1e-9);
        assertEquals(0.05, needle(player, Attributes.f_22281_, NEEDLE_ATK_UUID), 1e-9);
    }

    @Test
    void usingTheNeedleReappliesTheCandyBonusWithResistanceCapped() {
        TheNeedleItem needle = new TheNeedleItem(new Item.Properties());
        ServerPlayer player = eater(2);
        setModifier(player, ModAttributes.DAMAGE_RESISTANCE.get(), NEEDLE_RES_UUID, "Needle modifier", 0.8);
        addCandyBonus(player);
        needle.releaseUsing(new ItemStack(needle), server.m_129783_(), player, 5);
        assertEquals(0.84, getTotalResistance(player), 1e-9);
        needle.releaseUsing(new ItemStack(needle), server.m_129783_(), new Player(), 0);
        needle.releaseUsing(new ItemStack(needle), server.m_129783_(), player, 0);
        assertEquals(0.85, getTotalResistance(player), 1e-9);
        assertEquals(0, CrystalCandySavedData.readOrCreate(server).getCandyBonus(player.m_20148_())[3]);
    }
}
