// Stand-in for Minecraft 1.7.10 (net.minecraft.util.StatCollector): translates keys with the en_US language file on
// the class path (assets/minecraft/lang/en_US.lang); a key without a translation stays as it is.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class StatCollector {
    private static final Map<String, String> languageList = new HashMap<String, String>();

    static {
        InputStream in = StatCollector.class.getResourceAsStream("/assets/minecraft/lang/en_US.lang");
        if (in != null) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null;) {
                    int eq = line.indexOf('=');
                    if (!line.isEmpty() && line.charAt(0) != '#' && eq > 0) {
                        // Stored as written; vanilla rewrites numeric placeholders such as %d to
                        // %s, so %d with a text argument formats there but gives a format error
                        // here.
                        languageList.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
                reader.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** translateToLocal */
    public static String func_74838_a(String key) {
        String value = languageList.get(key);
        return value == null ? key : value;
    }

    /** translateToLocalFormatted */
    public static String func_74837_a(String key, Object... args) {
        String value = func_74838_a(key);
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }
}
