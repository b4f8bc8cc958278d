/*
 * Declares three enchantments in one deferred register under the mod's namespace. soul_affix goes
 * on main-hand weapons, soul_healing on the chest slot using SoulHealingEnchantment's CHESTPLATE
 * category, and soul_mending is vanilla MendingEnchantment over every equipment slot. The
 * suppliers run only once the register is attached to the mod bus and the enchantment registry
 * event fires.
 */
package net.fenbevia.goetydelight.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.MendingEnchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenbevia.goetydelight.GoetyDelight;

public final class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, GoetyDelight.MOD_ID);

    /**
     * VERY_RARE gives both soul enchantments the lowest weight in random enchanting.
     */
    public static final RegistryObject<Enchantment> SOUL_AFFIX = ENCHANTMENTS.register("soul_affix",
            () -> new SoulAffixEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> SOUL_HEALING = ENCHANTMENTS.register("soul_healing",
            () -> new SoulHealingEnchantment(Enchantment.Rarity.VERY_RARE, SoulHealingEnchantment.CHESTPLATE, EquipmentSlot.CHEST));
    // Soul Healing can't be combined with it; it has no behaviour of its own.
    public static final RegistryObject<Enchantment> SOUL_MENDING = ENCHANTMENTS.register("soul_mending",
            () -> new MendingEnchantment(Enchantment.Rarity.RARE, EquipmentSlot.values()));

    private ModEnchantments() {}
}
