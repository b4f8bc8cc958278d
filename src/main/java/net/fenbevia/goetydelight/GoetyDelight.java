/*
 * Sets the mod up when Forge constructs this @Mod class. Each deferred register (blocks, block
 * items, recipe serializers, recipe types, enchantments) is attached to the mod event bus, so its
 * entries are created when the registry events fire. The Revelation-only register is attached only
 * when that mod is present, and the COMMON config spec is registered. Two listeners go on the
 * game-wide Forge bus instead: the tooltip handler class, registered as a class so only its static
 * annotated handlers subscribe, and the workstation recipe manager's server-started callback.
 */
package net.fenbevia.goetydelight;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.fenbevia.goetydelight.block.ModBlocks;
import net.fenbevia.goetydelight.compat.goetyrevelation.GoetyRevelationCompat;
import net.fenbevia.goetydelight.compat.goetyrevelation.RevelationCompatRegistry;
import net.fenbevia.goetydelight.config.Config;
import net.fenbevia.goetydelight.enchantments.ModEnchantments;
import net.fenbevia.goetydelight.event.CursedIngotPotTooltipEvents;
import net.fenbevia.goetydelight.recipe.ModRecipeSerializers;
import net.fenbevia.goetydelight.recipe.ModRecipeTypes;
import net.fenbevia.goetydelight.recipe.WorkstationRecipeManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's start: registers the pots, the workstation recipe serializer and type, the
 * enchantments, the config and the event listeners.
 */
@Mod(GoetyDelight.MOD_ID)
public class GoetyDelight {
    public static final String MOD_ID = "goetydelight";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public GoetyDelight() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.ITEMS.register(modEventBus);
        ModRecipeSerializers.RECIPE_SERIALIZERS.register(modEventBus);
        ModRecipeTypes.RECIPE_TYPES.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        // The apocalyptium pot exists only beside Goety Revelation.
        if (GoetyRevelationCompat.IS_LOADED) {
            // The first read of IS_LOADED happens here. If it is false, the apocalyptium pot's
            // block and item never enter the registries, as the Revelation-absent test checks.
            RevelationCompatRegistry.register(modEventBus);
        }
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        MinecraftForge.EVENT_BUS.register(CursedIngotPotTooltipEvents.class);
        // Goes on the game bus, not the mod bus, because server lifecycle events such as
        // server-started are posted there.
        MinecraftForge.EVENT_BUS.addListener(WorkstationRecipeManager::onServerStarted);
    }
}
