// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /**
     * Never tops up matching stacks first, unlike Minecraft.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int slot = 0; slot < f_35974_.size(); slot++) {
            if (!f_35974_.get(slot).m_41619_()) continue;
            f_35974_.set(slot, stack.m_41777_());
            stack.m_41764_(0);
            return true;
        }
        return false;
    }
}
