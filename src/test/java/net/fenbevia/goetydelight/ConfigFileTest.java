/*
 * Writes two config files into a fresh temporary game directory before the mods load, then checks
 * that the loaded values reach the enchantments and the farmersdelight compat layer. Each toml key
 * matches a path in Config's spec; for example, soulAffix.soulCostPerLevel = 3. Keys left out,
 * such as soulAffix.blacklist, keep their defaults. Goety Revelation is not in this mod list.
 */
package net.fenbevia.goetydelight;

import static net.fenbevia.goetydelight.Boot.item;
import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.utils.SEHelper;

import java.nio.file.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;
import net.fenbevia.goetydelight.compat.farmersdelight.FarmersDelightConfigLegacy;
import net.fenbevia.goetydelight.enchantments.ModEnchantments;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** The mod with config files in place. */
class ConfigFileTest {
    @BeforeAll
    static void boot(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // The files must exist before Boot.start so they are read when the mods load.
        Files.writeString(gameDir.resolve("config/goetydelight-common.toml"), """
                [soulAffix]
                disabled = true
                soulCostPerLevel = 3
                damagePerLevel = 2.5
                [soulHealing]
                blacklist = ["goety:dark_robe"]
                """);
        Files.writeString(gameDir.resolve("config/farmersdelight-common.toml"), "enableRecipeBookCookingPot = false\n");
        Boot.start(gameDir, "farmersdelight@1.2.4", "goety@2.5.0");
    }

    @Test
    void soulAffixDealsTheConfiguredDamageForTheConfiguredSouls() {
        // With disabled = true, every check on the beef stack returns false, yet an enchantment
        // added directly still acts. At level 2 the first hit takes 2 × 3 = 6 souls (10 → 4) and
        // lands 2 × 2.5 = 5 damage on top of the base 4. The second hit finds 4 souls, fewer than
        // 6, so souls stay at 4 and health drops only by the base 4 (11 → 7).
        Enchantment affix = ModEnchantments.SOUL_AFFIX.get();
        ItemStack weapon = new ItemStack(item("minecraft:beef"));
        assertFalse(affix.m_6081_(weapon) || affix.m_6591_() || affix.m_6594_() || affix.m_6592_() || affix.isAllowedOnBooks());
        weapon.m_41663_(affix, 2);
        ServerPlayer attacker = new ServerPlayer(Boot.server);
        attacker.m_8061_(EquipmentSlot.MAINHAND, weapon);
        SEHelper.increaseSouls(attacker, 10);
        LivingEntity target = new LivingEntity();
        target.m_6469_(new DamageSource(attacker), 4);
        assertEquals(11, target.m_21223_());
        assertEquals(4, SEHelper.getSESouls(attacker));
        target.m_6469_(new DamageSource(attacker), 4);
        assertEquals(7, target.m_21223_());
        assertEquals(4, SEHelper.getSESouls(attacker));
    }

    @Test
    void aBlacklistedChestplateCantTakeSoulHealing() {
        // The robe is registered as goety:dark_robe after the config was read, and is still
        // refused. This shows the blacklist ids are resolved at check time.
        Item robe = new ArmorItem(EquipmentSlot.CHEST, new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("goety", "dark_robe"), robe);
        assertFalse(ModEnchantments.SOUL_HEALING.get().m_6081_(new ItemStack(robe)));
    }

    @Test
    void farmersDelightsConfigFileTurnsItsRecipeBookOff() {
        // Only this test class writes farmersdelight-common.toml; the Revelation-absent test,
        // without the file, expects true.
        assertFalse(FarmersDelightConfigLegacy.isCookingPotRecipeBookEnabled());
    }
}
