// Stand-in for Minecraft's RegistryAccess: only the empty access the mod passes around.
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess f_243945_ = new RegistryAccess() {};
}
