package net.fenbevia.goetydelight.compat.farmersdelight;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Helper for Farmer's Delight tray heat source block tags, resolved via reflection.
 */
public final class FarmersDelightTrayTags {
    private FarmersDelightTrayTags() {
    }

    public static boolean isTrayHeatSource(BlockState state) {
        if (state == null || state.m_60795_()) {
            return false;
        }

        return FarmersDelightTrayTagsLegacy.isTrayHeatSource(state);
    }
}
