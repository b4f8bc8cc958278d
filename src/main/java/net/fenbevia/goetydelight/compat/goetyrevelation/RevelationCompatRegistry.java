/*
 * Keeps a second pair of block and item registers apart from ModBlocks, so they can be attached to
 * the mod bus on their own. register is the only path by which the apocalyptium cooking pot comes
 * to exist, and GoetyDelight calls it only when Goety Revelation is loaded. The item supplier
 * reads APOCALYPTIUM_POT.get(), so the block register here must be attached too.
 */
package net.fenbevia.goetydelight.compat.goetyrevelation;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenbevia.goetydelight.GoetyDelight;

/**
 * The apocalyptium cooking pot, registered only when Goety Revelation is loaded.
 */
public final class RevelationCompatRegistry {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, GoetyDelight.MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, GoetyDelight.MOD_ID);

    public static final RegistryObject<Block> APOCALYPTIUM_POT =
            BLOCKS.register("apocalyptium_cooking_pot", () -> new Block(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Item> APOCALYPTIUM_POT_ITEM =
            ITEMS.register("apocalyptium_cooking_pot", () -> new BlockItem(APOCALYPTIUM_POT.get(), new Item.Properties()));

    private RevelationCompatRegistry() {}

    /**
     * Attaches both registers in one call, so the block and its item always appear together. Call
     * it during mod construction, while the mod bus still takes listeners.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }
}
