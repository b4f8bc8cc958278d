// Stand-in for Minecraft's ServerPlayer: a player on a server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerPlayer(MinecraftServer server) { this.f_8924_ = server; }
}
