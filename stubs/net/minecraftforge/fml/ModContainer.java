// Stand-in for Forge's ModContainer: a loaded mod, its info and its mod event bus.
package net.minecraftforge.fml;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.forgespi.language.IModInfo;
import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public class ModContainer {
    private record Info(String getModId, ArtifactVersion getVersion) implements IModInfo {}
    private final IModInfo info;
    private final IEventBus eventBus = new EventBus();
    public ModContainer(String modId, String version) { this.info = new Info(modId, new DefaultArtifactVersion(version)); }
    public String getModId() { return info.getModId(); }
    public IModInfo getModInfo() { return info; }
    public IEventBus getEventBus() { return eventBus; }
}
