// Stand-in for Farmer's Delight's ModTags.
package vectorwing.farmersdelight.common.tag;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

/**
 * Defines only three tags; Farmer's Delight's class declares many more.
 */
public class ModTags {
    public static final TagKey<Item> KNIVES = new TagKey<>(new ResourceLocation("farmersdelight", "tools/knives"));
    public static final TagKey<Item> SERVING_CONTAINERS = new TagKey<>(new ResourceLocation("farmersdelight", "serving_containers"));
    public static final TagKey<Block> TRAY_HEAT_SOURCES = new TagKey<>(new ResourceLocation("farmersdelight", "tray_heat_sources"));
}
