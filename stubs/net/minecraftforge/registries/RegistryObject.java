// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final IForgeRegistry<? super T> registry;
    RegistryObject(ResourceLocation id, IForgeRegistry<? super T> registry) { this.id = id; this.registry = registry; }
    public ResourceLocation getId() { return id; }
    /**
     * Checks the registry on each call, while Forge's RegistryObject holds a value bound on
     * registry updates.
     */
    public boolean isPresent() { return registry.containsKey(id); }
    @SuppressWarnings("unchecked")
    public T get() {
        if (!isPresent()) throw new NullPointerException("Registry Object not present: " + id);
        return (T) registry.getValue(id);
    }
}
