// Stand-in for Minecraft's MendingEnchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;

public class MendingEnchantment extends Enchantment {
    /**
     * Any non-null item counts as breakable here, unlike Minecraft.
     */
    public MendingEnchantment(Rarity rarity, EquipmentSlot... slots) { super(rarity, EnchantmentCategory.create("BREAKABLE", item -> item != null), slots); }
    public boolean m_6591_() { return true; }
}
