// Stand-in for the halplibe helper library (not served here).
package turniplabs.halplibe.util;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/** A mod's config, config/<mod id>.cfg in the game directory, in Properties format. */
public class ConfigHandler {
    private final Path file;
    private final Properties values = new Properties();

    /** Takes the defaults, then every key the file holds over them. */
    public ConfigHandler(String modId, Properties defaults) {
        file = Path.of("config", modId + ".cfg");
        values.putAll(defaults);
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                values.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.getProperty(key));
    }

    /** Writes every key with its current value back to the file. */
    public void updateConfig() {
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                values.store(writer, null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
