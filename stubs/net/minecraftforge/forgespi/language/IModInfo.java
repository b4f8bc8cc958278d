// Stand-in for Forge's IModInfo: a mod's id and version.
package net.minecraftforge.forgespi.language;

import org.apache.maven.artifact.versioning.*;

public interface IModInfo {
    String getModId();
    ArtifactVersion getVersion();
}
