/*
 * Checks whether the farmersdelight mod is loaded at or above a given version by asking ModList
 * for its container and comparing that container's ArtifactVersion. getVersion yields null when no
 * container has this ID, and both checks turn that null into false, so callers need no separate
 * loaded check.
 */
package net.fenbevia.goetydelight.compat.farmersdelight;

import net.minecraftforge.fml.ModList;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public final class FarmersDelightCompat {
    public static final String ID = "farmersdelight";

    /**
     * Minimum Farmer's Delight version checked by {@link #isAtLeastMinVersion()}.
     */
    public static final String MIN_VERSION = "1.3.0";

    /**
     * Parsed once when the class loads, so isAtLeastMinVersion does not reparse MIN_VERSION on
     * each call.
     */
    private static final ArtifactVersion MIN_ARTIFACT_VERSION = new DefaultArtifactVersion(MIN_VERSION);

    private FarmersDelightCompat() {}

    public static ArtifactVersion getVersion() {
        return ModList.get().getModContainerById(ID)
                .map(container -> container.getModInfo().getVersion())
                .orElse(null);
    }

    public static boolean isAtLeastMinVersion() {
        ArtifactVersion v = getVersion();
        // Components compare as numbers, not text: a loaded 1.10.0 has minor 10 against 3 and
        // passes.
        return v != null && v.compareTo(MIN_ARTIFACT_VERSION) >= 0;
    }

    public static boolean isAtLeast(String minVersion) {
        ArtifactVersion v = getVersion();
        if (v == null) return false;
        // Parses minVersion on every call.
        return v.compareTo(new DefaultArtifactVersion(minVersion)) >= 0;
    }
}
