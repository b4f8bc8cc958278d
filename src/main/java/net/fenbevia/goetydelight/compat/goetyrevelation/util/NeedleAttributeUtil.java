package net.fenbevia.goetydelight.compat.goetyrevelation.util;

import com.mega.revelationfix.common.init.ModAttributes;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Shared needle attribute math: the needle HP/ATK/SPD/resistance
 * modifiers and the crystal candy bonus applied on top of them.
 */
public final class NeedleAttributeUtil {
    public static final UUID NEEDLE_HP_UUID  = UUID.fromString("1b242614-c859-4088-bff7-b2809f9bbe18");
    public static final UUID NEEDLE_ATK_UUID = UUID.fromString("9f2e7534-e108-4c75-b71c-64c3b407f39b");
    public static final UUID NEEDLE_SPD_UUID = UUID.fromString("44a1da2a-8219-49cf-a523-8b710f0464a1");
    public static final UUID NEEDLE_RES_UUID = UUID.fromString("af236f3f-f82a-4008-97f9-5af0173b2ec9");

    public static final double RES_CAP = 0.85;
    public static final double CANDY_ATTR_CAP = 1.0;

    public static double amountOf(AttributeInstance inst, UUID id) {
        if (inst == null) return 0;
        AttributeModifier m = inst.m_22111_(id);
        return m == null ? 0 : m.m_22218_();
    }

    public static void setModifier(ServerPlayer player, Attribute attr, UUID uuid, String name, double amount) {
        AttributeInstance inst = player.m_21051_(attr);
        if (inst == null) return;
        AttributeModifier old = inst.m_22111_(uuid);
        if (old != null) inst.m_22130_(old);
        if (amount != 0) inst.m_22125_(new AttributeModifier(uuid, name, amount, AttributeModifier.Operation.MULTIPLY_BASE));
    }

    public static double getTotalResistance(ServerPlayer player) {
        AttributeInstance inst = player.m_21051_(ModAttributes.DAMAGE_RESISTANCE.get());
        if (inst == null) return 0;
        double total = 0;
        for (AttributeModifier m : inst.m_22122_()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE
             || m.m_22217_() == AttributeModifier.Operation.ADDITION) {
                total += m.m_22218_();
            }
        }
        return total;
    }

    /** Pays out the player's full crystal-candy bonus from curios they
     *  have eaten. Strips the previous round's contribution first,
     *  then applies the new values.
     *
     *  When the player has NOT consumed any curios, strips and zeros out
     *  any previously-tracked candy bonus. */
    public static void addCandyBonus(ServerPlayer player) {
        if (player.f_8924_ == null) return;
        CrystalCandySavedData data = CrystalCandySavedData.readOrCreate(player.f_8924_);
        UUID id = player.m_20148_();

        double[] raw = data.computeCandyFromConsumed(id);
        // Player has no eaten curios. Don't credit anything new; if
        // they had a prior tracked bonus, strip it from the live
        // attributes and reset the tracker.
        if (raw[0] == 0 && raw[1] == 0 && raw[2] == 0 && raw[3] == 0) {
            double[] applied = data.getCandyBonus(id);
            if (applied[0] != 0 || applied[1] != 0 || applied[2] != 0 || applied[3] != 0) {
                data.isRefreshingSet.add(id);
                try {
                    stripApplied(player, applied);
                    data.setCandyBonus(id, 0, 0, 0, 0);
                } finally { data.isRefreshingSet.remove(id); }
            }
            return;
        }

        data.isRefreshingSet.add(id);
        try {
            double[] applied = data.getCandyBonus(id);
            // Modifier amounts already include `applied[]`; subtract to recover the
            // "other-source" base that this module isn't responsible for.
            double baseHp  = amountOf(player.m_21051_(Attributes.f_22276_),       NEEDLE_HP_UUID)  - applied[0];
            double baseAtk = amountOf(player.m_21051_(Attributes.f_22281_),    NEEDLE_ATK_UUID) - applied[1];
            double baseSpd = amountOf(player.m_21051_(Attributes.f_22283_),   NEEDLE_SPD_UUID) - applied[2];
            double baseRes = amountOf(player.m_21051_(ModAttributes.DAMAGE_RESISTANCE.get()), NEEDLE_RES_UUID) - applied[3];

            double addHp  = Math.min(raw[0], CANDY_ATTR_CAP);
            double addAtk = Math.min(raw[1], CANDY_ATTR_CAP);
            double addSpd = Math.min(raw[2], CANDY_ATTR_CAP);
            double addRes = raw[3];
            // Resistance combined with the existing contribution shouldn't exceed the cap.
            double otherRes = getTotalResistance(player) - baseRes - applied[3];
            // Overflow beyond the cap is split evenly into HP/ATK/SPD.
            if (otherRes + baseRes + addRes > RES_CAP) {
                double overflow = (otherRes + baseRes + addRes) - RES_CAP;
                addRes = Math.max(0, RES_CAP - otherRes - baseRes);
                addHp  = Math.min(addHp  + overflow / 3.0, CANDY_ATTR_CAP);
                addAtk = Math.min(addAtk + overflow / 3.0, CANDY_ATTR_CAP);
                addSpd = Math.min(addSpd + overflow / 3.0, CANDY_ATTR_CAP);
            }

            setModifier(player, Attributes.f_22276_,      NEEDLE_HP_UUID,  "Needle modifier", baseHp  + addHp);
            setModifier(player, Attributes.f_22281_,   NEEDLE_ATK_UUID, "Needle modifier", baseAtk + addAtk);
            setModifier(player, Attributes.f_22283_,  NEEDLE_SPD_UUID, "Needle modifier", baseSpd + addSpd);
            setModifier(player, ModAttributes.DAMAGE_RESISTANCE.get(), NEEDLE_RES_UUID, "Needle modifier", baseRes + addRes);

            data.setCandyBonus(id, addHp, addAtk, addSpd, addRes);
        } finally {
            data.isRefreshingSet.remove(id);
        }
    }

    /** Remove this module's previous contribution from the needle modifiers. */
    public static void stripApplied(ServerPlayer player, double[] applied) {
        setModifier(player, Attributes.f_22276_,      NEEDLE_HP_UUID,  "Needle modifier", amountOf(player.m_21051_(Attributes.f_22276_),       NEEDLE_HP_UUID)  - applied[0]);
        setModifier(player, Attributes.f_22281_,   NEEDLE_ATK_UUID, "Needle modifier", amountOf(player.m_21051_(Attributes.f_22281_),    NEEDLE_ATK_UUID) - applied[1]);
        setModifier(player, Attributes.f_22283_,  NEEDLE_SPD_UUID, "Needle modifier", amountOf(player.m_21051_(Attributes.f_22283_),   NEEDLE_SPD_UUID) - applied[2]);
        setModifier(player, ModAttributes.DAMAGE_RESISTANCE.get(), NEEDLE_RES_UUID, "Needle modifier", amountOf(player.m_21051_(ModAttributes.DAMAGE_RESISTANCE.get()), NEEDLE_RES_UUID) - applied[3]);
    }

    /** Lowers the needle resistance modifier so total resistance stays
     *  within RES_CAP, moving the overflow into HP/ATK/SPD. */
    public static void capNeedleResistance(ServerPlayer player) {
        AttributeInstance resInst = player.m_21051_(ModAttributes.DAMAGE_RESISTANCE.get());
        if (resInst == null) return;
        double totalRes = getTotalResistance(player);
        if (totalRes > RES_CAP) {
            double overflow = totalRes - RES_CAP;
            double curRes = amountOf(resInst, NEEDLE_RES_UUID);
            double newRes = Math.max(0, curRes - overflow);
            setModifier(player, ModAttributes.DAMAGE_RESISTANCE.get(), NEEDLE_RES_UUID, "Needle modifier", newRes);
            // Pump overflow into HP/ATK/SPD (split evenly).
            AttributeInstance hpInst = player.m_21051_(Attributes.f_22276_);
            AttributeInstance atkInst = player.m_21051_(Attributes.f_22281_);
            AttributeInstance spdInst = player.m_21051_(Attributes.f_22283_);
            setModifier(player, Attributes.f_22276_,    NEEDLE_HP_UUID,  "Needle modifier", amountOf(hpInst, NEEDLE_HP_UUID)  + overflow / 3.0);
            setModifier(player, Attributes.f_22281_, NEEDLE_ATK_UUID, "Needle modifier", amountOf(atkInst, NEEDLE_ATK_UUID) + overflow / 3.0);
            setModifier(player, Attributes.f_22283_,NEEDLE_SPD_UUID, "Needle modifier", amountOf(spdInst, NEEDLE_SPD_UUID) + overflow / 3.0);
        }
    }

    // Alias for addCandyBonus.
    public static void modifyCandyBonus(ServerPlayer player) { addCandyBonus(player); }
}
