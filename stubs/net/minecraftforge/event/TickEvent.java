// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;

public class TickEvent extends Event {
    public enum Phase { START, END }
    public final LogicalSide side;
    public final Phase phase;
    protected TickEvent(LogicalSide side, Phase phase) { this.side = side; this.phase = phase; }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;
        public PlayerTickEvent(Phase phase, Player player) { super(player instanceof ServerPlayer ? LogicalSide.SERVER : LogicalSide.CLIENT, phase); this.player = player; }
    }
}
