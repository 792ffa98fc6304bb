// Stand-in for Forge 1.7.10 (net.minecraftforge.common.config.Property): one typed config value, kept as its text.
package net.minecraftforge.common.config;

/**
 * Keeps only the text, unlike Forge's Property, which also holds its name, type and default.
 */
public class Property {
    private String value;

    public Property(String value) {
        this.value = value;
    }

    public String getString() {
        return this.value;
    }

    public int getInt() {
        try {
            return Integer.parseInt(this.value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getInt(int _default) {
        try {
            return Integer.parseInt(this.value.trim());
        } catch (NumberFormatException e) {
            return _default;
        }
    }

    public double getDouble() {
        try {
            return Double.parseDouble(this.value.trim());
        } catch (NumberFormatException e) {
            return 0.0D;
        }
    }

    public boolean getBoolean() {
        return Boolean.parseBoolean(this.value.trim());
    }
}
