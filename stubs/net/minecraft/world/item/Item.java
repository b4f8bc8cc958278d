// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final Item craftingRemainingItem;
    public Item(Properties properties) { this.craftingRemainingItem = properties.craftingRemainingItem; }
    public Item m_5456_() { return this; }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return craftingRemainingItem != null; }
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return craftingRemainingItem == null ? ItemStack.f_41583_ : new ItemStack(craftingRemainingItem); }

    public static class Properties {
        private Item craftingRemainingItem;
        public Properties m_41495_(Item item) { craftingRemainingItem = item; return this; }
    }
}
