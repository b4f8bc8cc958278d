// Stand-in for Goety's SEHelper.
package com.Polarice3.Goety.utils;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.player.*;

public class SEHelper {
    private static final Map<UUID, Integer> SOULS = new ConcurrentHashMap<>();
    public static int getSESouls(Player player) { return SOULS.getOrDefault(player.m_20148_(), 0); }
    public static boolean getSoulsAmount(Player player, int souls) { return getSESouls(player) >= souls; }
    public static void increaseSouls(Player player, int souls) { SOULS.merge(player.m_20148_(), souls, Integer::sum); }
    public static void decreaseSouls(Player player, int souls) { SOULS.put(player.m_20148_(), Math.max(0, getSESouls(player) - souls)); }
}
