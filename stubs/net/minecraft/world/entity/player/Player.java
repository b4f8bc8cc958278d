// Stand-in for Minecraft's Player; drops stay here (no item entities).
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.stats.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public final List<Component> messages = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public void m_36176_(ItemStack stack, boolean includeThrowerName) { drops.add(stack); }
    /**
     * Only counts the tick between the two events; Minecraft's tick also runs the whole entity
     * update.
     */
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        f_19797_++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
