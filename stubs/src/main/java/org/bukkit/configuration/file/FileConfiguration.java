// Stand-in for the Bukkit API: a YAML configuration whose missing keys fall back to defaults.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    /** Reads and closes both streams; a null stream counts as an empty file. */
    public FileConfiguration(InputStream values, InputStream defaults) throws IOException {
        this.values = read(values);
        this.defaults = read(defaults);
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        if (in == null) {
            return Collections.emptyMap();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, Object> map = new Yaml().load(reader);
            return map == null ? Collections.<String, Object>emptyMap() : map;
        }
    }

    private Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    /** The value as text, or null where neither the file nor the defaults have the key. */
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** The list's items as text; empty where the key holds no list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public FileConfiguration options() { return this; }

    /**
     * Copying the defaults into the file matters only when it is saved, and nothing saves it; they are
     * read through on every get either way.
     */
    public FileConfiguration copyDefaults(boolean value) { return this; }
}
