/*
 * Heals a player on the server over time, drawing on Goety soul energy, while their chest slot
 * holds an armor item carrying this enchantment. onPlayerTick samples every tenth tick at the END
 * phase and passes the level to healPlayerWithSoulEnergy. That method scales healing with maximum
 * health and caps it. It heals and charges souls only when the player is hurt and SEHelper accepts
 * the cost. The enchantment is restricted to chest armor through a custom category and m_6081_, is
 * kept off the enchanting table, and cannot be combined with vanilla Mending or SOUL_MENDING.
 */
package net.fenbevia.goetydelight.enchantments;

import com.Polarice3.Goety.utils.SEHelper;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.MendingEnchantment;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fenbevia.goetydelight.config.Config;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = "goetydelight")
public class SoulHealingEnchantment extends Enchantment {
    /**
     * A custom category that accepts only ArmorItem instances whose m_40402_ slot is CHEST;
     * Forge's EnchantmentCategory.create registers it under the given name.
     */
    public static final EnchantmentCategory CHESTPLATE = EnchantmentCategory.create("CHESTPLATE", item -> item instanceof ArmorItem armorItem && armorItem.m_40402_() == EquipmentSlot.CHEST);

    public SoulHealingEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        // The passed category and slots are not used: the enchantment is always bound to
        // CHESTPLATE and the chest slot.
        super(pRarity, CHESTPLATE, new EquipmentSlot[]{EquipmentSlot.CHEST});
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Same curve as the affix enchantment: 30 at level 1, plus 9 for each extra level.
        return 30 + (pEnchantmentLevel - 1) * 9;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        return m_6183_(pEnchantmentLevel) + 30;
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6591_() {
        return !Config.isSoulHealingDisabled();
    }

    @Override
    public boolean m_6594_() {
        return !Config.isSoulHealingDisabled();
    }

    @Override
    public boolean m_6592_() {
        return !Config.isSoulHealingDisabled();
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // The disable flag is checked first, so a disabled enchantment is refused even on chest
        // armor.
        if (Config.isSoulHealingDisabled()) {
            return false;
        }
        if (Config.getSoulHealingBlacklist().contains(stack.m_41720_())) return false;
        // This repeats the CHESTPLATE test, so direct application is also limited to chest armor.
        return stack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_() == EquipmentSlot.CHEST;
    }

    @Override
    public boolean isAllowedOnBooks() {
        // Books stay allowed whatever the disable flag says, unlike the boolean overrides above.
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(@Nonnull ItemStack stack) {
        // The enchanting table never offers this enchantment, for any stack.
        return false;
    }

    @Override
    public boolean m_5975_(@NotNull Enchantment other) {
        // Incompatible with any MendingEnchantment and with the registered SOUL_MENDING entry, on
        // top of whatever the superclass check rejects.
        return super.m_5975_(other) && !(other instanceof MendingEnchantment) && other != ModEnchantments.SOUL_MENDING.get();
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player.f_19797_ % 10 == 0) { // 每10 ticks 触发一次
            // PlayerTickEvent fires on both logical sides; limiting this to the server keeps
            // healing and soul deduction from also running on the client.
            if (event.side.isServer()) {
                Player player = event.player;
                ItemStack chestArmor = player.m_6844_(EquipmentSlot.CHEST); // 获取胸甲
                if (!chestArmor.m_41619_()) {
                    int enchantmentLevel = chestArmor.getEnchantmentLevel(ModEnchantments.SOUL_HEALING.get());
                    if (enchantmentLevel > 0) {
                        healPlayerWithSoulEnergy(player, enchantmentLevel);
                    }
                }
            }
        }
    }

    private static void healPlayerWithSoulEnergy(Player player, int enchantmentLevel) {
        if (player.m_21223_() < player.m_21233_()) { // 检查玩家是否受伤
            float maxHealth = player.m_21233_();
            // With 20 max health at level 1, this gives (1 + 0.2) * 1 = 1.2 health for 5 souls.
            float healAmount = (1.0f + 0.01f * maxHealth) * enchantmentLevel; // 计算治疗量
            // Unlike the healing amount, this cost ignores max health and is not read from Config.
            int soulEnergyCost = 5 * enchantmentLevel; // 计算灵魂能量消耗

            // The cap is half of max health: at 20 max health, level 9 would give 10.8 and is cut
            // to 10.
            if (healAmount > 0.5f * maxHealth) {
                healAmount = 0.5f * maxHealth; // 限制最大治疗量
            }
            // If the soul check fails, nothing is healed or charged; players at full health are
            // skipped earlier, so souls are never spent without a wound.
            if (SEHelper.getSoulsAmount(player, soulEnergyCost)) {
                player.m_5634_(healAmount); // 治疗玩家
                SEHelper.decreaseSouls(player, soulEnergyCost); // 消耗灵魂能量
            }
        }
    }
}
