// Stand-in for Bukkit's FileConfiguration: YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private Map<String, Object> values;

    /**
     * The deep flag is ignored: only top-level keys return, where Bukkit with true also lists
     * nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }

    public boolean isList(String path) {
        return values.get(path) instanceof List;
    }

    public List<String> getStringList(String path) {
        List<String> strings = new ArrayList<>();
        for (Object value : (List<?>) values.get(path))
            strings.add(String.valueOf(value));
        return strings;
    }

    public void load(InputStream input) {
        values = new Yaml().load(input);
        if (values == null)
            values = new LinkedHashMap<>();
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        }
    }
}
