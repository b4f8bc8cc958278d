package net.fenbevia.goetydelight.event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.fenbevia.goetydelight.block.ModBlocks;

/**
 * 诅咒锭锅 tooltip。
 * <p>
 * Adds the Necrotic Infused tooltip line to cursed ingot pot items whose tag marks them as infused.
 */
public final class CursedIngotPotTooltipEvents {
    /**
     * Static event holder; never instantiated.
     */
    private CursedIngotPotTooltipEvents() {}

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Any stack other than the cursed ingot pot item is left unchanged.
        if (!stack.m_150930_(ModBlocks.CURSED_INGOT_POT.get().m_5456_())) {
            return;
        }

        // A stack with no tag, or with the flag absent or false, gets no extra line.
        if (stack.m_41783_() != null && stack.m_41783_().m_128471_("NecroticInfused")) {
            event.getToolTip().add(Component.m_237115_("tooltip.goetydelight.cursed_ingot_pot.necrotic_infused"));
        }
    }

}
