// Stand-in for FML 1.7.10 (cpw.mods.fml.common.versioning.InvalidVersionSpecificationException): a range that does not
// parse.
package cpw.mods.fml.common.versioning;

public class InvalidVersionSpecificationException extends Exception {
    public InvalidVersionSpecificationException(String message) {
        super(message);
    }
}
