/*
 * Provides shared test start-up. start loads the given id@version mods through Host into a game
 * directory and starts a server with the recipe data under src/test/resources/data. It keeps that
 * server in the static field that recipe reads, so start must run first, in each test class's
 * @BeforeAll. recipe scans all recipes for an exact id match and returns null when none is found.
 */
package net.fenbevia.goetydelight;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Host;

final class Boot {
    static MinecraftServer server;

    static void start(Path gameDir, String... mods) throws Exception {
        Host.load(gameDir, mods);
        server = Host.startServer(Path.of("src/test/resources/data"));
    }

    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    static Recipe<?> recipe(String id) {
        return server.m_129894_().m_44051_().stream()
                .filter(r -> r.m_6423_().equals(new ResourceLocation(id))).findFirst().orElse(null);
    }
}
