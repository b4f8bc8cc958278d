// Stand-in for Forge's IModInfo.
package net.minecraftforge.forgespi.language;

import org.apache.maven.artifact.versioning.*;

public interface IModInfo {
    String getModId();
    ArtifactVersion getVersion();
}
