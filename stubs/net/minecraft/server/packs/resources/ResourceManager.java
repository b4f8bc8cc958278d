// Stand-in for Minecraft's ResourceManager: one data folder.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class ResourceManager {
    private final Path dataFolder;
    public ResourceManager(Path dataFolder) { this.dataFolder = dataFolder; }
    public Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>();
        try (Stream<Path> files = Files.exists(dataFolder) ? Files.walk(dataFolder) : Stream.empty()) {
            files.filter(f -> Files.isRegularFile(f) && dataFolder.relativize(f).getNameCount() > 1).forEach(file -> {
                Path relative = dataFolder.relativize(file);
                String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
                ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), path);
                if (path.startsWith(folder + "/") && filter.test(id)) found.put(id, new Resource(file));
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
