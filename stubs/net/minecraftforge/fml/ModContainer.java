// Stand-in for Forge's ModContainer.
package net.minecraftforge.fml;

import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.forgespi.language.*;
import org.apache.maven.artifact.versioning.*;

public class ModContainer {
    private record Info(String getModId, ArtifactVersion getVersion) implements IModInfo {}
    private final IModInfo info;
    private final IEventBus eventBus = new EventBus();
    public ModContainer(String modId, String version) { this.info = new Info(modId, new DefaultArtifactVersion(version)); }
    public IModInfo getModInfo() { return info; }
    public IEventBus getEventBus() { return eventBus; }
}
