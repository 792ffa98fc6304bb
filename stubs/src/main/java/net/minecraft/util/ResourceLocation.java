// Stand-in for Minecraft 1.7.10 (net.minecraft.util.ResourceLocation): a resource's domain and path
// ("domain:path"; the domain is minecraft when none is given).
package net.minecraft.util;

public class ResourceLocation {
    private final String field_110626_a;
    private final String field_110625_b;

    public ResourceLocation(String domain, String path) {
        this.field_110626_a = domain == null || domain.isEmpty() ? "minecraft" : domain.toLowerCase();
        this.field_110625_b = path;
    }

    public ResourceLocation(String location) {
        String domain = "minecraft";
        String path = location;
        int colon = location.indexOf(':');
        if (colon >= 0) {
            path = location.substring(colon + 1);
            if (colon > 1) {
                domain = location.substring(0, colon);
            }
        }
        this.field_110626_a = domain.toLowerCase();
        this.field_110625_b = path;
    }

    /** getResourcePath */
    public String func_110623_a() {
        return this.field_110625_b;
    }

    /** getResourceDomain */
    public String func_110624_b() {
        return this.field_110626_a;
    }

    public String toString() {
        return this.field_110626_a + ":" + this.field_110625_b;
    }

    public boolean equals(Object other) {
        if (!(other instanceof ResourceLocation)) {
            return false;
        }
        ResourceLocation r = (ResourceLocation) other;
        return this.field_110626_a.equals(r.field_110626_a) && this.field_110625_b.equals(r.field_110625_b);
    }

    public int hashCode() {
        return 31 * this.field_110626_a.hashCode() + this.field_110625_b.hashCode();
    }
}
