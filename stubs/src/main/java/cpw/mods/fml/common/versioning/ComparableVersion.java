// Stand-in for FML 1.7.10 (cpw.mods.fml.common.versioning.ComparableVersion): orders version strings part by part,
// numbers as numbers ("1.7.10" after "1.7.2"), a qualifier after "-" before the plain release.
package cpw.mods.fml.common.versioning;

public class ComparableVersion implements Comparable<ComparableVersion> {
    private final String value;

    public ComparableVersion(String version) {
        this.value = version;
    }

    public int compareTo(ComparableVersion other) {
        String[] a = this.value.split("-", 2);
        String[] b = other.value.split("-", 2);
        int c = compareParts(a[0], b[0]);
        if (c != 0) {
            return c;
        }
        if (a.length == 1 || b.length == 1) {
            return a.length == b.length ? 0 : a.length == 1 ? 1 : -1;
        }
        // Qualifiers compare as plain strings, so "1.0-final" sorts below "1.0" here, while
        // Maven's ordering treats final as the release itself.
        return a[1].compareTo(b[1]);
    }

    private static int compareParts(String x, String y) {
        String[] p = x.split("\\.");
        String[] q = y.split("\\.");
        for (int i = 0; i < Math.max(p.length, q.length); ++i) {
            String s = i < p.length ? p[i] : "0";
            String t = i < q.length ? q[i] : "0";
            int c;
            if (s.matches("\\d+") && t.matches("\\d+")) {
                c = new java.math.BigInteger(s).compareTo(new java.math.BigInteger(t));
            } else {
                c = s.compareTo(t);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public String toString() {
        return this.value;
    }
}
