/*
 * Reapplies the stored crystal candy bonus whenever a use of the needle item changes a player's
 * needle count. The head hook saves the player's current count under their UUID. The return hook
 * removes that entry and compares it with the new count. Only if the count changed does it strip
 * the stored bonus, cap needle resistance and add the bonus again. Living entities that are not a
 * ServerPlayer are ignored at both hooks.
 */
package net.fenbevia.goetydelight.mixin;

import com.mega.revelationfix.common.data.TimeStopSavedData;
import com.mega.revelationfix.common.item.curios.TheNeedleItem;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.fenbevia.goetydelight.compat.goetyrevelation.util.CrystalCandySavedData;
import net.fenbevia.goetydelight.compat.goetyrevelation.util.NeedleAttributeUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TheNeedleItem.class, remap = false)
public class TheNeedleItemMixin {

    /**
     * Static and concurrent, so it is shared by every instance and safe across threads; an entry
     * lives only from the head hook to the return hook of the same call.
     */
    @Unique
    private static final Map<UUID, Integer> goetydelight$timesBefore = new ConcurrentHashMap<>();

    @Inject(method = "releaseUsing", at = @At("HEAD"), remap = false)
    private void goetydelight$beforeNeedle(ItemStack stack, Level level, LivingEntity living, int left, CallbackInfo ci) {
        if (!(living instanceof ServerPlayer player)) return;
        TimeStopSavedData tsd = TimeStopSavedData.readOrCreate(player.f_8924_);
        goetydelight$timesBefore.put(player.m_20148_(), tsd.getPlayerNeedleTimes(player));
    }

    @Inject(method = "releaseUsing", at = @At("RETURN"), remap = false)
    private void goetydelight$reapplyCandyAfterNeedle(ItemStack itemStack, Level level, LivingEntity living, int left, CallbackInfo ci) {
        if (!(living instanceof ServerPlayer player)) return;
        UUID id = player.m_20148_();
        // Removing rather than reading keeps a stale count out of later calls; null means the head
        // hook stored nothing for this player.
        Integer before = goetydelight$timesBefore.remove(id);
        if (before == null) return;

        // Only act if the needle was actually consumed during this call
        TimeStopSavedData tsd = TimeStopSavedData.readOrCreate(player.f_8924_);
        if (tsd.getPlayerNeedleTimes(player) == before) return;

        // Strip the previously applied candy bonus, then recompute it on top of the capped needle resistance
        CrystalCandySavedData data = CrystalCandySavedData.readOrCreate(player.f_8924_);
        // Players listed in isRefreshingSet keep their attributes unchanged here.
        if (data.isRefreshingSet.contains(id)) return;
        double[] applied = data.getCandyBonus(id);
        // An all-zero bonus such as {0, 0, 0, 0} has nothing to strip, so the code goes straight
        // to capping.
        if (applied[0] != 0 || applied[1] != 0 || applied[2] != 0 || applied[3] != 0) {
            NeedleAttributeUtil.stripApplied(player, applied);
            // Zeroing the stored bonus keeps it from being subtracted a second time.
            data.setCandyBonus(id, 0, 0, 0, 0);
        }
        NeedleAttributeUtil.capNeedleResistance(player);
        NeedleAttributeUtil.addCandyBonus(player);
    }
}
