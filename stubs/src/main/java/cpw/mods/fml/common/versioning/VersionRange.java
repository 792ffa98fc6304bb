// Stand-in for FML 1.7.10 (cpw.mods.fml.common.versioning.VersionRange): a version range in Maven's notation
// ("[1.7.10]", "[1.7,1.8)", "(,1.7.2],[1.7.10,)"); a plain version (no brackets) contains any version.
package cpw.mods.fml.common.versioning;

import java.util.ArrayList;
import java.util.List;

public class VersionRange {
    /** Each restriction: {open bracket, lower bound, upper bound, close bracket}; an empty bound is open. */
    private final List<String[]> restrictions;

    private VersionRange(List<String[]> restrictions) {
        this.restrictions = restrictions;
    }

    public static VersionRange createFromVersionSpec(String spec) throws InvalidVersionSpecificationException {
        if (spec == null) {
            return null;
        }
        List<String[]> restrictions = new ArrayList<String[]>();
        String process = spec.trim();
        while (process.startsWith("[") || process.startsWith("(")) {
            int square = process.indexOf(']');
            int round = process.indexOf(')');
            int end = square < 0 ? round : round < 0 ? square : Math.min(square, round);
            if (end < 0) {
                throw new InvalidVersionSpecificationException("Unbounded range: " + spec);
            }
            String inner = process.substring(1, end);
            // FML's parser rejects a lone version inside "(" or ")", a lower bound above the upper
            // one, and overlapping ranges; this one accepts all three.
            int comma = inner.indexOf(',');
            String lower = comma < 0 ? inner.trim() : inner.substring(0, comma).trim();
            String upper = comma < 0 ? inner.trim() : inner.substring(comma + 1).trim();
            restrictions.add(new String[] {process.substring(0, 1), lower, upper, process.substring(end, end + 1)});
            process = process.substring(end + 1).trim();
            if (process.startsWith(",")) {
                process = process.substring(1).trim();
            }
        }
        if (!process.isEmpty() && !restrictions.isEmpty()) {
            throw new InvalidVersionSpecificationException("Invalid version range " + spec + ", expected [ or ( but got " + process);
        }
        return new VersionRange(restrictions);
    }

    public boolean containsVersion(ArtifactVersion version) {
        if (this.restrictions.isEmpty()) {
            return true;
        }
        ComparableVersion v = new ComparableVersion(version.getVersionString());
        for (String[] r : this.restrictions) {
            boolean lowerOk = r[1].isEmpty() || (r[0].equals("[") ? v.compareTo(new ComparableVersion(r[1])) >= 0 : v.compareTo(new ComparableVersion(r[1])) > 0);
            boolean upperOk = r[2].isEmpty() || (r[3].equals("]") ? v.compareTo(new ComparableVersion(r[2])) <= 0 : v.compareTo(new ComparableVersion(r[2])) < 0);
            if (lowerOk && upperOk) {
                return true;
            }
        }
        return false;
    }
}
