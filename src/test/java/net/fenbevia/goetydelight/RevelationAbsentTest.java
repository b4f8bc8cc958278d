/*
 * Boots farmersdelight 1.2.4 with Goety but without Goety Revelation. It checks what remains and
 * what falls back: the cursed pot exists, the apocalyptium pot and brazier-derived recipes do not,
 * and JEI shows two categories. The other tests drive shared helpers directly: the
 * necrotic-infused tooltip, Soul Healing ticks, farmersdelight version and tag checks, and feast
 * serving. Injected callbacks record what the helpers do.
 */
package net.fenbevia.goetydelight;

import static net.fenbevia.goetydelight.Boot.item;
import static net.fenbevia.goetydelight.Boot.recipe;
import static net.fenbevia.goetydelight.Boot.server;
import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.utils.SEHelper;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.fenbevia.goetydelight.block.ModBlocks;
import net.fenbevia.goetydelight.compat.farmersdelight.*;
import net.fenbevia.goetydelight.compat.jei.GoetyDelightJeiPlugin;
import net.fenbevia.goetydelight.enchantments.ModEnchantments;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import standin.*;
import vectorwing.farmersdelight.common.block.FeastBlock;
import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;
import vectorwing.farmersdelight.common.registry.ModSounds;

class RevelationAbsentTest {
    @BeforeAll
    static void boot(@TempDir Path gameDir) throws Exception {
        Boot.start(gameDir, "farmersdelight@1.2.4", "goety@2.5.0");
    }

    @Test
    void withoutRevelationThereIsNoApocalyptiumPotConversionOrBrazier() throws Exception {
        assertNotNull(ModBlocks.CURSED_INGOT_POT_ITEM.get());
        assertFalse(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("goetydelight", "apocalyptium_cooking_pot")));
        // Without Revelation, doom_stew stays a plain CookingPotRecipe rather than a workstation
        // recipe, and the brazier-derived id is never created.
        assertEquals(CookingPotRecipe.class, recipe("goetydelight:doom_stew").getClass());
        assertNull(recipe("goetydelight:apocalyptium_brazier/goety_brazier_soul_meal"));

        Jei jei = Host.runJei();
        // Category order is asserted, cursed cooking before cursed brazier. doom_stew and
        // medal_stew show in the cursed cooking list only in this setup; with Revelation they move
        // to the apocalyptium category, and ws_default appears in neither list here.
        assertEquals(List.of(GoetyDelightJeiPlugin.CURSED_COOKING, GoetyDelightJeiPlugin.CURSED_BRAZIER), List.copyOf(jei.categories.keySet()));
        assertEquals(List.of("farmersdelight:blood_soup", "goetydelight:doom_stew", "goetydelight:medal_stew", "goetydelight:plain_stew",
                "goetydelight:ws_cursed", "goetydelight:cursed_stew"), RevelationLoadedTest.ids(jei.recipes.get(GoetyDelightJeiPlugin.CURSED_COOKING)));
        ItemStack catalyst = jei.catalysts.get(GoetyDelightJeiPlugin.CURSED_BRAZIER).get(0);
        // The brazier catalyst carries NecroticInfused set to true, the same flag the tooltip test
        // checks.
        assertTrue(catalyst.m_41783_().m_128471_("NecroticInfused"));
    }

    @Test
    void theTooltipMarksOnlyAnInfusedCursedPot() {
        // The tooltip line must appear only for a cursed pot whose NecroticInfused flag is true. A
        // missing tag, a false value, or the same true flag on a bowl all leave it out.
        Component line = Component.m_237115_("tooltip.goetydelight.cursed_ingot_pot.necrotic_infused");
        ItemStack pot = new ItemStack(ModBlocks.CURSED_INGOT_POT.get());
        assertFalse(Host.tooltip(pot).contains(line));
        pot.m_41784_().m_128379_("NecroticInfused", false);
        assertFalse(Host.tooltip(pot).contains(line));
        pot.m_41784_().m_128379_("NecroticInfused", true);
        assertTrue(Host.tooltip(pot).contains(line));
        ItemStack other = new ItemStack(item("minecraft:bowl"));
        other.m_41784_().m_128379_("NecroticInfused", true);
        assertFalse(Host.tooltip(other).contains(line));
    }

    @Test
    void soulHealingHealsAHurtPlayerEveryTenthTickForSouls() {
        // A level-10 enchantment must fit chest armour but not a helmet, must not be offered at
        // the enchanting table, and must not combine with either mending enchantment, while it may
        // combine with Soul Affix.
        Enchantment healing = ModEnchantments.SOUL_HEALING.get();
        ItemStack chest = new ItemStack(new ArmorItem(EquipmentSlot.CHEST, new Item.Properties()));
        assertTrue(healing.m_6081_(chest));
        assertFalse(healing.m_6081_(new ItemStack(new ArmorItem(EquipmentSlot.HEAD, new Item.Properties()))));
        assertFalse(healing.canApplyAtEnchantingTable(chest));
        assertFalse(healing.m_44695_(ModEnchantments.SOUL_MENDING.get()));
        assertFalse(healing.m_44695_(new MendingEnchantment(Enchantment.Rarity.RARE)));
        assertTrue(healing.m_44695_(ModEnchantments.SOUL_AFFIX.get()));

        ServerPlayer player = new ServerPlayer(server);
        chest.m_41663_(healing, 10);
        player.m_8061_(EquipmentSlot.CHEST, chest);
        player.m_21153_(2);
        SEHelper.increaseSouls(player, 60);
        // Nine ticks leave health at 2. The tenth heals 2 → 12 and takes 50 of the 60 souls,
        // leaving 10. Ten more ticks don't heal, since the 10 souls left aren't spent. At full
        // health 20 with 100 souls, another ten ticks spend none.
        for (int tick = 0; tick < 9; tick++) player.m_8119_();
        assertEquals(2, player.m_21223_());
        player.m_8119_();
        assertEquals(12, player.m_21223_());
        assertEquals(10, SEHelper.getSESouls(player));
        for (int tick = 0; tick < 10; tick++) player.m_8119_();
        assertEquals(12, player.m_21223_());
        player.m_21153_(20);
        SEHelper.increaseSouls(player, 90);
        for (int tick = 0; tick < 10; tick++) player.m_8119_();
        assertEquals(100, SEHelper.getSESouls(player));
    }

    @Test
    void farmersDelightVersionRecipeBookAndTags() {
        // 1.2.4 is below the minimum but at least 1.2. With no farmersdelight config file the
        // recipe book stays on. The flint knife is a knife and the bowl isn't. The bowl is a
        // serving container and the empty stack isn't. Campfire counts as a tray heat source and
        // air doesn't.
        assertFalse(FarmersDelightCompat.isAtLeastMinVersion());
        assertTrue(FarmersDelightCompat.isAtLeast("1.2"));
        assertTrue(FarmersDelightConfigLegacy.isCookingPotRecipeBookEnabled());
        assertTrue(FarmersDelightKnifeTags.isKnife(new ItemStack(item("farmersdelight:flint_knife"))));
        assertFalse(FarmersDelightKnifeTags.isKnife(new ItemStack(item("minecraft:bowl"))));
        assertTrue(FarmersDelightItemTags.isServingContainer(new ItemStack(item("minecraft:bowl"))));
        assertFalse(FarmersDelightItemTags.isServingContainer(ItemStack.f_41583_));
        assertTrue(FarmersDelightTrayTags.isTrayHeatSource(new BlockState(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("campfire")), Map.of())));
        assertFalse(FarmersDelightTrayTags.isTrayHeatSource(new BlockState(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air")), Map.of())));
        // ModList.of replaces the reported versions: 1.3.0 meets the minimum, and an empty list
        // fails even isAtLeast("0"), so an absent mod counts as no version at all. The list is
        // left empty when the test ends.
        ModList.of(Map.of("farmersdelight", "1.3.0"));
        assertTrue(FarmersDelightCompat.isAtLeastMinVersion());
        ModList.of(Map.of());
        assertFalse(FarmersDelightCompat.isAtLeastMinVersion() || FarmersDelightCompat.isAtLeast("0"));
    }

    @Test
    void takingAServingFromAFeast() {
        Item bowl = item("minecraft:bowl");
        // The serving item is built with m_41495_(bowl). The bowl is the container takeServing
        // then asks for, as the use_container message later shows.
        FeastBlock feast = new FeastBlock(BlockBehaviour.Properties.m_284310_(), () -> new Item(new Item.Properties().m_41495_(bowl)), false);
        ServerPlayer player = new ServerPlayer(server);
        // Index 0 holds the last servings value passed to the setter (-1 until it is called);
        // index 1 counts structure breaks.
        int[] servingsAndBreaks = {-1, 0};
        FeastServingHelper.ServingsSetter setter = (level, pos, state, servings) -> servingsAndBreaks[0] = servings;
        FeastServingHelper.StructureBreaker breaker = (level, pos, state, by) -> servingsAndBreaks[1]++;
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(bowl, 3));
        BlockState two = new BlockState(feast, Map.of(FeastBlock.SERVINGS, 2));
        BlockPos pos = new BlockPos(0, 64, 0);
        // Two servings and three held bowls: the setter gets 2 - 1 = 1 with no break, and the held
        // bowls drop from 3 to 2. The served item lands in inventory slot 0, the bowl's stat reads
        // 1, and the take-portion sound plays.
        assertEquals(InteractionResult.SUCCESS, FeastServingHelper.takeServing(server.m_129783_(), pos, two, player, InteractionHand.MAIN_HAND, feast, setter, breaker));
        assertArrayEquals(new int[]{1, 0}, servingsAndBreaks);
        assertEquals(2, player.m_21205_().m_41613_());
        assertSame(feast.servingItem.get().getClass(), player.m_150109_().f_35974_.get(0).m_41720_().getClass());
        assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(bowl)));
        assertEquals(ModSounds.BLOCK_FOOD_TAKE_PORTION.get(), server.m_129783_().sounds.get(0));

        // With f_35937_ set to true and all 36 slots full, taking the last serving sets servings
        // to 0 and breaks the structure once. The held bowls stay at 2, and the served item,
        // finding no room, becomes one drop.
        player.m_150110_().f_35937_ = true;
        for (int slot = 0; slot < 36; slot++) player.m_150109_().f_35974_.set(slot, new ItemStack(bowl));
        FeastServingHelper.takeServing(server.m_129783_(), pos, two.m_61124_(FeastBlock.SERVINGS, 1), player, InteractionHand.MAIN_HAND, feast, setter, breaker);
        assertArrayEquals(new int[]{0, 1}, servingsAndBreaks);
        assertEquals(2, player.m_21205_().m_41613_());
        assertEquals(1, player.drops.size());

        // Holding beef gives PASS and a message naming the bowl. With 0 servings the call succeeds
        // without a bowl and breaks the structure again, bringing the count to 2.
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item("minecraft:beef")));
        assertEquals(InteractionResult.PASS, FeastServingHelper.takeServing(server.m_129783_(), pos, two, player, InteractionHand.MAIN_HAND, feast, setter, breaker));
        assertEquals(Component.m_237110_("farmersdelight.block.feast.use_container", new ItemStack(bowl).m_41786_()), player.messages.get(0));
        assertEquals(InteractionResult.SUCCESS,
                FeastServingHelper.takeServing(server.m_129783_(), pos, two.m_61124_(FeastBlock.SERVINGS, 0), player, InteractionHand.MAIN_HAND, feast, setter, breaker));
        assertEquals(2, servingsAndBreaks[1]);
    }
}
