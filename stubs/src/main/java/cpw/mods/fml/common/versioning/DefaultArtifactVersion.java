// Stand-in for FML 1.7.10 (cpw.mods.fml.common.versioning.DefaultArtifactVersion): a version of an artifact.
package cpw.mods.fml.common.versioning;

public class DefaultArtifactVersion implements ArtifactVersion {
    private final ComparableVersion comparableVersion;

    public DefaultArtifactVersion(String versionNumber) {
        this.comparableVersion = new ComparableVersion(versionNumber);
    }

    public String getVersionString() {
        return this.comparableVersion.toString();
    }
}
