// Stand-in for Minecraft's ServerLevel: a level with saved data storage.
package net.minecraft.server.level;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    public ServerLevel(RecipeManager recipeManager) { super(recipeManager); }
    public DimensionDataStorage m_8895_() { return dataStorage; }
}
