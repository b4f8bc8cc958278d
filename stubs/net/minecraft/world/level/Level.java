// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;

public class Level implements LevelAccessor {
    private final RecipeManager recipeManager;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public Level(RecipeManager recipeManager) { this.recipeManager = recipeManager; }
    public RecipeManager m_7465_() { return recipeManager; }
    /**
     * This only records the sound, where Minecraft plays it.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}
