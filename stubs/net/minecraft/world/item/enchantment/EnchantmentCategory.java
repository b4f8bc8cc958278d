// Stand-in for Minecraft's EnchantmentCategory with Forge's create.
package net.minecraft.world.item.enchantment;

import java.util.function.*;
import net.minecraft.world.item.*;

public final class EnchantmentCategory {
    /**
     * Accepts any non-null item, unlike Minecraft's, which only accepts swords.
     */
    public static final EnchantmentCategory WEAPON = create("WEAPON", item -> item != null);
    private final Predicate<Item> predicate;
    private EnchantmentCategory(String name, Predicate<Item> predicate) { this.predicate = predicate; }
    public static EnchantmentCategory create(String name, Predicate<Item> predicate) { return new EnchantmentCategory(name, predicate); }
    public boolean m_7454_(Item item) { return predicate.test(item); }
}
