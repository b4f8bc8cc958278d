// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerPlayer(MinecraftServer server) { this.f_8924_ = server; }
}
