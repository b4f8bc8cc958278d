/*
 * Holds the block and item deferred registers under the mod's namespace and declares the cursed
 * ingot pot as a plain Block plus a BlockItem with the same id. Nothing is created until
 * GoetyDelight attaches both registers to the mod bus. The item's supplier calls
 * CURSED_INGOT_POT.get(), so it relies on Forge registering blocks before items.
 */
package net.fenbevia.goetydelight.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenbevia.goetydelight.GoetyDelight;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, GoetyDelight.MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, GoetyDelight.MOD_ID);

    public static final RegistryObject<Block> CURSED_INGOT_POT =
            BLOCKS.register("cursed_ingot_pot", () -> new Block(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Item> CURSED_INGOT_POT_ITEM =
            ITEMS.register("cursed_ingot_pot", () -> new BlockItem(CURSED_INGOT_POT.get(), new Item.Properties()));

    private ModBlocks() {}
}
