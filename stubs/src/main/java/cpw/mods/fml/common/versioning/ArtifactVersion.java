// Stand-in for FML 1.7.10 (cpw.mods.fml.common.versioning.ArtifactVersion): a version of something.
package cpw.mods.fml.common.versioning;

public interface ArtifactVersion {
    String getVersionString();
}
