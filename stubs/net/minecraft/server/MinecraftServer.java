// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.crafting.*;

public class MinecraftServer {
    private final ResourceManager resourceManager;
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerLevel overworld = new ServerLevel(recipeManager);
    public MinecraftServer(ResourceManager resourceManager) { this.resourceManager = resourceManager; }
    public RecipeManager m_129894_() { return recipeManager; }
    /**
     * Gives the empty registry access, not the server's loaded registries as in Minecraft.
     */
    public RegistryAccess m_206579_() { return RegistryAccess.f_243945_; }
    public ResourceManager m_177941_() { return resourceManager; }
    public ServerLevel m_129783_() { return overworld; }
}
