// Stand-in for FML 1.7.10 (cpw.mods.fml.common.versioning.VersionParser): parses version ranges.
package cpw.mods.fml.common.versioning;

public class VersionParser {
    /** The range; a range that does not parse is an error (as in FML). */
    public static VersionRange parseRange(String range) {
        try {
            return VersionRange.createFromVersionSpec(range);
        } catch (InvalidVersionSpecificationException e) {
            throw new RuntimeException("Unable to parse version range " + range, e);
        }
    }
}
