// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    public ServerLevel(RecipeManager recipeManager) { super(recipeManager); }
    public DimensionDataStorage m_8895_() { return dataStorage; }
}
