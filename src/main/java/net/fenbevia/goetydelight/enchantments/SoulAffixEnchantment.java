/*
 * Adds extra damage, paid for in Goety soul energy, to hits from a player whose main-hand stack
 * carries this enchantment. onLivingHurt narrows the hurt event down to a player attacker holding
 * a non-empty enchanted stack. It then hands off to applySoulAffixDamage, which charges a
 * per-level cost and raises the event amount. The Config disable flag gates the boolean overrides
 * and m_6081_, and a Config blacklist excludes specific items.
 */
package net.fenbevia.goetydelight.enchantments;

import com.Polarice3.Goety.utils.SEHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fenbevia.goetydelight.config.Config;

@Mod.EventBusSubscriber(modid = "goetydelight")
public class SoulAffixEnchantment extends Enchantment {
    public SoulAffixEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Grows by 9 per level from 30: level 1 gives 30 and level 5 gives 66.
        return 30 + (pEnchantmentLevel - 1) * 9;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        // Always 30 above m_6183_ for the same level, so level 1 gives 60.
        return m_6183_(pEnchantmentLevel) + 30;
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    /**
     * These three boolean overrides and isAllowedOnBooks all switch to false together when Config
     * disables the enchantment.
     */
    @Override
    public boolean m_6591_() {
        return !Config.isSoulAffixDisabled();
    }

    @Override
    public boolean m_6594_() {
        return !Config.isSoulAffixDisabled();
    }

    @Override
    public boolean m_6592_() {
        return !Config.isSoulAffixDisabled();
    }

    @Override
    public boolean isAllowedOnBooks() {
        return !Config.isSoulAffixDisabled();
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only hits whose source entity from m_7639_ is a Player are handled; any other source
        // leaves the event untouched.
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack mainHandItem = player.m_21205_();

            if (!mainHandItem.m_41619_()) {
                // The level is read only from the held stack, so the same enchantment on other
                // equipment adds nothing here.
                int enchantmentLevel = mainHandItem.getEnchantmentLevel(ModEnchantments.SOUL_AFFIX.get());

                if (enchantmentLevel > 0) {
                    applySoulAffixDamage(event, player, enchantmentLevel);
                }
            }
        }
    }

    private static void applySoulAffixDamage(LivingHurtEvent event, Player player, int enchantmentLevel) {
        // The cost scales linearly: with 10 souls per level configured, level 3 costs 30.
        int soulEnergyCost = Config.getSoulAffixSoulCostPerLevel() * enchantmentLevel;
        // If this check fails, the damage stays as it was and no souls are taken.
        if (SEHelper.getSoulsAmount(player, soulEnergyCost)) {
            double damagePerLevel = Config.getSoulAffixDamagePerLevel();
            // The bonus is flat per level: a 6-damage hit at level 3 with 1.5 per level becomes
            // 10.5.
            event.setAmount((float) (event.getAmount() + enchantmentLevel * damagePerLevel));

            // Souls are deducted after the damage is raised, and only inside the same successful
            // check.
            SEHelper.decreaseSouls(player, soulEnergyCost);
        }
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        if (Config.isSoulAffixDisabled()) return false;

        // The blacklist is matched on the stack's item from m_41720_; every other item is
        // accepted.
        if (Config.getSoulAffixBlacklist().contains(stack.m_41720_())) return false;

        return true;
    }
}
