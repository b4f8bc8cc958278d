// Stand-in for Forge's RecipeWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;

public class RecipeWrapper implements Container {
    protected final ItemStackHandler inv;
    public RecipeWrapper(ItemStackHandler inv) { this.inv = inv; }
    public int m_6643_() { return inv.getSlots(); }
    public ItemStack m_8020_(int slot) { return inv.getStackInSlot(slot); }
}
