// Stand-in for Minecraft's Resource.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;

public class Resource {
    private final Path file;
    public Resource(Path file) { this.file = file; }
    public InputStream m_215507_() throws IOException { return Files.newInputStream(file); }
}
