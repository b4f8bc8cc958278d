package net.fenbevia.goetydelight.compat.goetyrevelation.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

/**
 * Per-player crystal candy bookkeeping (SavedData on overworld).
 *
 *   - consumed: ordered list of curios eaten (no dedup — all count)
 *   - bonus:    last-applied candy-bonus amounts per attribute. This
 *               lets the previous contribution be removed exactly
 *               before a new one is applied.
 *   - isRefreshingSet: players whose candy bonus is currently being
 *               refreshed.
 *
 * Curio identity stored as (rarityOrdinal, itemId). Every consumed curio
 * counts, whether it's a repeat or new item.
 */
public class CrystalCandySavedData extends SavedData {

    public static final String DATA_NAME = "goetydelight_crystal_candy";

    public final Map<UUID, List<ConsumedCurio>> consumedMap = new HashMap<>();
    public final Map<UUID, double[]> bonusMap  = new HashMap<>(); // {hp, atk, spd, res}
    public final Set<UUID> isRefreshingSet = new HashSet<>();

    public static CrystalCandySavedData create(CompoundTag tag) {
        CrystalCandySavedData data = new CrystalCandySavedData();
        // 10 = compound tag type
        ListTag players = tag.m_128437_("Players", 10);
        for (int i = 0; i < players.size(); i++) {
            CompoundTag pt = players.m_128728_(i);
            UUID id = pt.m_128342_("PlayerID");
            ListTag curios = pt.m_128437_("ConsumedCurios", 10);
            List<ConsumedCurio> list = new ArrayList<>(curios.size());
            for (int j = 0; j < curios.size(); j++) list.add(ConsumedCurio.fromTag(curios.m_128728_(j)));
            data.consumedMap.put(id, list);
            if (pt.m_128441_("CandyBonus")) {
                CompoundTag b = pt.m_128469_("CandyBonus");
                data.bonusMap.put(id, new double[]{
                    b.m_128459_("hp"), b.m_128459_("atk"),
                    b.m_128459_("spd"), b.m_128459_("res")
                });
            }
        }
        return data;
    }

    @NotNull
    public CompoundTag m_7176_(@NotNull CompoundTag tag) {
        ListTag players = new ListTag();
        Set<UUID> all = new LinkedHashSet<>(consumedMap.keySet());
        all.addAll(bonusMap.keySet());
        for (UUID id : all) {
            CompoundTag pt = new CompoundTag();
            pt.m_128362_("PlayerID", id);
            ListTag curios = new ListTag();
            for (ConsumedCurio cc : consumedMap.getOrDefault(id, Collections.emptyList())) curios.add(cc.toTag());
            pt.m_128365_("ConsumedCurios", curios);
            double[] b = bonusMap.get(id);
            if (b != null) {
                CompoundTag bt = new CompoundTag();
                bt.m_128347_("hp",  b[0]); bt.m_128347_("atk", b[1]);
                bt.m_128347_("spd", b[2]); bt.m_128347_("res", b[3]);
                pt.m_128365_("CandyBonus", bt);
            }
            players.add(pt);
        }
        tag.m_128365_("Players", players);
        return tag;
    }

    public static CrystalCandySavedData readOrCreate(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(
            CrystalCandySavedData::create, CrystalCandySavedData::new, DATA_NAME);
    }

    // --- bonus API ---
    /** Returns the player's tracked candy bonus, or zeros if none. */
    public double[] getCandyBonus(UUID id) {
        return bonusMap.getOrDefault(id, new double[]{0, 0, 0, 0});
    }
    public void setCandyBonus(UUID id, double hp, double atk, double spd, double res) {
        bonusMap.put(id, new double[]{hp, atk, spd, res});
        this.m_77762_();
    }

    /** Compute the candy-derived bonuses for the player based on the
     *  current consumed list. Recomputed fresh each time — no dedup. */
    public double[] computeCandyFromConsumed(UUID id) {
        double hp = 0, atk = 0, spd = 0, res = 0;
        for (ConsumedCurio cc : getConsumed(id)) {
            switch (cc.rarityOrdinal) {
                case 0 -> { hp += 0.01; atk += 0.01; }
                case 1 -> { hp += 0.02; atk += 0.02; spd += 0.02; }
                case 2 -> { hp += 0.04; atk += 0.04; spd += 0.04; res += 0.04; }
                case 3 -> { hp += 0.24; atk += 0.24; spd += 0.24; res += 0.24; }
                default -> {}
            }
        }
        return new double[]{hp, atk, spd, res};
    }

    /** Curios the player has eaten, in order (repeats included). */
    public List<ConsumedCurio> getConsumed(UUID playerId) {
        return consumedMap.getOrDefault(playerId, Collections.emptyList());
    }
    public void addConsumed(UUID playerId, ConsumedCurio cc) {
        List<ConsumedCurio> list = consumedMap.computeIfAbsent(playerId, k -> new ArrayList<>());
        list.add(cc);
        this.m_77762_();
    }
    public boolean hasConsumedItem(UUID playerId, String itemId) {
        for (ConsumedCurio cc : getConsumed(playerId)) {
            if (cc.itemId != null && cc.itemId.toString().equals(itemId)) return true;
        }
        return false;
    }
}
