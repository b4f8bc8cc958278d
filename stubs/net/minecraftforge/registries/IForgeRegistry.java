// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

/**
 * A map-backed class where Forge declares an interface; tags here come only from bindTag, not from
 * loaded data packs.
 */
public class IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<TagKey<V>, Set<V>> tags = new HashMap<>();
    IForgeRegistry(String name) { this.name = new ResourceLocation(name); }
    public ResourceLocation getRegistryName() { return name; }
    public void register(ResourceLocation key, V value) { entries.put(key, value); }
    public V getValue(ResourceLocation key) { return entries.get(key); }
    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : entries.entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }
    public Set<V> tagged(TagKey<V> tag) { return tags.getOrDefault(tag, Set.of()); }
    public void bindTag(TagKey<V> tag, Set<V> values) { tags.put(tag, values); }
}
