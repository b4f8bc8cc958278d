// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    public int f_19797_;
    public UUID m_20148_() { return uuid; }
}
