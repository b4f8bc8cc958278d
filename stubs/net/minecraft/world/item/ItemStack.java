// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;
    /**
     * Enchantments are kept in this map, apart from the tag, unlike Minecraft, which stores them
     * inside the stack's tag.
     */
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return m_41619_() ? null : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public Component m_41786_() { return Component.m_237115_("item." + String.valueOf(ForgeRegistries.ITEMS.getKey(item)).replace(':', '.')); }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public boolean is(TagKey<Item> tagKey) { return !m_41619_() && ForgeRegistries.ITEMS.tagged(tagKey).contains(item); }
    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
    public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }
    public boolean hasCraftingRemainingItem() { return !m_41619_() && item.hasCraftingRemainingItem(this); }
    public ItemStack getCraftingRemainingItem() { return m_41619_() ? f_41583_ : item.getCraftingRemainingItem(this); }
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(m_41720_(), count);
        copy.tag = tag == null ? null : tag.m_6426_();
        copy.enchantments.putAll(enchantments);
        return copy;
    }
    public String toString() { return m_41613_() + " " + (m_41619_() ? "air" : ForgeRegistries.ITEMS.getKey(item)); }
}
