// Stand-in for Farmer's Delight's FeastBlock.
package vectorwing.farmersdelight.common.block;

import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Has no use handler: right-clicking serves nothing, unlike Farmer's Delight's FeastBlock.
 */
public class FeastBlock extends Block {
    public static final IntegerProperty SERVINGS = IntegerProperty.m_61631_("servings", 0, 4);
    public final Supplier<Item> servingItem;
    public final boolean hasLeftovers;
    public FeastBlock(Properties properties, Supplier<Item> servingItem, boolean hasLeftovers) { super(properties); this.servingItem = servingItem; this.hasLeftovers = hasLeftovers; }
    public IntegerProperty getServingsProperty() { return SERVINGS; }
    public ItemStack getServingItem(BlockState state) { return new ItemStack(servingItem.get()); }
}
