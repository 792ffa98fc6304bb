// Stand-in for FML 1.7.10 (cpw.mods.fml.common.versioning.DefaultArtifactVersion): a version (or a range, when built
// from one) of a labelled artifact.
package cpw.mods.fml.common.versioning;

public class DefaultArtifactVersion implements ArtifactVersion {
    private final ComparableVersion comparableVersion;
    private String label;
    private VersionRange range;

    public DefaultArtifactVersion(String versionNumber) {
        this.comparableVersion = new ComparableVersion(versionNumber);
        this.range = VersionRange.createFromVersion(versionNumber, this);
    }

    public DefaultArtifactVersion(String label, VersionRange range) {
        this.label = label;
        this.range = range;
        this.comparableVersion = null;
    }

    public boolean containsVersion(ArtifactVersion source) {
        if (source.getLabel() != null && !source.getLabel().equals(this.getLabel())) {
            return false;
        }
        return this.range != null ? this.range.containsVersion(source) : this.compareTo(source) == 0;
    }

    public String getLabel() {
        return this.label;
    }

    public String getVersionString() {
        return this.comparableVersion == null ? "unknown" : this.comparableVersion.toString();
    }

    public int compareTo(ArtifactVersion o) {
        return this.comparableVersion.compareTo(new ComparableVersion(o.getVersionString()));
    }

    public String toString() {
        return this.label == null ? this.getVersionString() : this.label + "@" + this.getVersionString();
    }
}
