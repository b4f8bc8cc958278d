// Stand-in for Forge's ModList.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static ModList instance;
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public static ModList of(Map<String, String> versionsById) {
        instance = new ModList();
        versionsById.forEach((id, version) -> instance.mods.put(id, new ModContainer(id, version)));
        return instance;
    }
    public static ModList get() { return instance; }
    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
    public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }
    public Collection<ModContainer> containers() { return mods.values(); }
}
