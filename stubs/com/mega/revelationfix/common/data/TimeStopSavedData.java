// Stand-in for Goety Revelation's TimeStopSavedData.
package com.mega.revelationfix.common.data;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.saveddata.*;

public class TimeStopSavedData extends SavedData {
    private final Map<UUID, Integer> needleTimes = new HashMap<>();
    public static TimeStopSavedData readOrCreate(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(tag -> new TimeStopSavedData(), TimeStopSavedData::new, "goety_revelation_time_stop");
    }
    public int getPlayerNeedleTimes(Player player) { return needleTimes.getOrDefault(player.m_20148_(), 0); }
    public void addPlayerNeedleTimes(Player player) { needleTimes.merge(player.m_20148_(), 1, Integer::sum); m_77762_(); }
    public CompoundTag m_7176_(CompoundTag tag) { needleTimes.forEach((id, times) -> tag.m_128405_(id.toString(), times)); return tag; }
}
