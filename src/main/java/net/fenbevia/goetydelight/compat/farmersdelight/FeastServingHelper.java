/*
 * Carries out one use of a feast block: it reads the remaining servings, hands out a serving item,
 * and breaks the block when it is emptied. Callers supply how servings are written back and how
 * the structure is removed through the two functional interfaces, so takeServing holds only the
 * shared rules. The sound and the message come from the reflective helpers in this package.
 */
package net.fenbevia.goetydelight.compat.farmersdelight;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import vectorwing.farmersdelight.common.block.FeastBlock;

/**
 * Shared serving logic for feast blocks.
 */
public final class FeastServingHelper {
    private FeastServingHelper() {
    }

    @FunctionalInterface
    public interface ServingsSetter {
        void setServings(LevelAccessor level, BlockPos pos, BlockState state, int servings);
    }

    @FunctionalInterface
    public interface StructureBreaker {
        void breakStructure(LevelAccessor level, BlockPos pos, BlockState state, Player player);
    }

    public static InteractionResult takeServing(
            LevelAccessor level,
            BlockPos pos,
            BlockState state,
            Player player,
            InteractionHand hand,
            FeastBlock feastBlock,
            ServingsSetter setServings,
            StructureBreaker breakStructure) {
        int servings = state.m_61143_(feastBlock.getServingsProperty());
        // At zero servings, any use breaks the structure with a null player and returns SUCCESS,
        // with no container check.
        if (servings == 0) {
            level.m_5594_(null, pos, SoundEvents.f_12630_, SoundSource.PLAYERS, 0.8F, 0.8F);
            breakStructure.breakStructure(level, pos, state, null);
            return InteractionResult.SUCCESS;
        }

        ItemStack serving = feastBlock.getServingItem(state);
        ItemStack heldStack = player.m_21120_(hand);
        if (servings > 0) {
            // A serving with no crafting remainder needs no container; otherwise m_41656_ must
            // accept the held stack against that remainder item.
            if (!serving.hasCraftingRemainingItem() || ItemStack.m_41656_(heldStack, serving.getCraftingRemainingItem())) {
                setServings.setServings(level, pos, state, servings - 1);
                player.m_36246_(Stats.f_12982_.m_12902_(heldStack.m_41720_()));

                // The held container is reduced only when the serving needs one and the f_35937_
                // flag from m_150110_ is false.
                if (!player.m_150110_().f_35937_ && serving.hasCraftingRemainingItem()) {
                    heldStack.m_41774_(1);
                }

                // When m_36054_ returns false, the serving is passed to m_36176_ instead.
                if (!player.m_150109_().m_36054_(serving)) {
                    player.m_36176_(serving, false);
                }

                // Example: with 1 serving left the count is set to 0; a block without leftovers
                // breaks now, while one with leftovers stays at 0 and the next use takes the zero
                // branch above.
                if (servings - 1 == 0 && !feastBlock.hasLeftovers) {
                    breakStructure.breakStructure(level, pos, state, null);
                }

                level.m_5594_(null, pos, FarmersDelightSoundsLegacy.getFoodTakePortion(), SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            }

            // Reached only when a container is required but not held; the message names the
            // remainder item and the method returns PASS.
            player.m_5661_(FarmersDelightTextUtilsLegacy.feastUseContainer(serving.getCraftingRemainingItem()), true);
        }

        // Negative servings also end here without any change.
        return InteractionResult.PASS;
    }
}
