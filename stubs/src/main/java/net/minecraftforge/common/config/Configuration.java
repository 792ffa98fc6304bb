// Stand-in for Forge 1.7.10 (net.minecraftforge.common.config.Configuration): keeps values by category and key in
// memory, reads them from its file when it exists (lines "category.key=value") and writes them back on save().
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes a flat file of "category.key=value" lines, with each category comment as a
 * leading "# category: comment" line, unlike Forge, which writes its own nested category format
 * with typed entries, so a file Forge wrote is not read back as Forge would read it.
 */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private final File file;
    private final Map<String, Property> values = new LinkedHashMap<String, Property>();
    private final Map<String, String> categoryComments = new LinkedHashMap<String, String>();
    private boolean changed;

    /** A configuration kept in memory only (no file). */
    public Configuration() {
        this.file = null;
    }

    public Configuration(File file) {
        this.file = file;
        this.load();
    }

    public void load() {
        if (this.file == null || !this.file.isFile()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(this.file.toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) {
                    this.values.put(line.substring(0, eq), new Property(line.substring(eq + 1)));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void save() {
        if (this.file == null) {
            return;
        }
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<String, String> entry : this.categoryComments.entrySet()) {
            lines.add("# " + entry.getKey() + ": " + entry.getValue());
        }
        for (Map.Entry<String, Property> entry : this.values.entrySet()) {
            lines.add(entry.getKey() + "=" + entry.getValue().getString());
        }
        try {
            if (this.file.getParentFile() != null) {
                this.file.getParentFile().mkdirs();
            }
            Files.write(this.file.toPath(), lines, StandardCharsets.UTF_8);
            this.changed = false;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Property get(String category, String key, String defaultValue) {
        String name = category + "." + key;
        Property property = this.values.get(name);
        if (property == null) {
            property = new Property(defaultValue);
            this.values.put(name, property);
            this.changed = true;
        }
        return property;
    }

    public void addCustomCategoryComment(String category, String comment) {
        this.categoryComments.put(category, comment);
    }

    /** Whether a value was added since the configuration was loaded or saved. */
    public boolean hasChanged() {
        return this.changed;
    }

    public Property get(String category, String key, int defaultValue) {
        return this.get(category, key, String.valueOf(defaultValue));
    }

    public Property get(String category, String key, double defaultValue) {
        return this.get(category, key, String.valueOf(defaultValue));
    }

    public Property get(String category, String key, boolean defaultValue) {
        return this.get(category, key, String.valueOf(defaultValue));
    }
}
