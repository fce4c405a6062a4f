/*
 * Runs the example host as a separate Java process in a fresh game directory and checks what it
 * prints. `start` launches the host with the test's own class path, fails unless the exit code is
 * 0, and returns the combined output. `paintings` turns the printed painting lines into a
 * key-to-size map, and `config` reads back the config file the run left behind. Each test compares
 * these against the expected painting types, config keys and textures for a client or a server
 * start.
 */
package welroria.modernpaintings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the example host in its own process, in a temporary game directory. */
class ModernPaintingsTest {
    /**
     * JUnit makes a new directory for each test, so no config file carries over between tests; the
     * host uses it as its working directory.
     */
    @TempDir
    Path gameDir;

    private String start(String... args) throws Exception {
        // The running JVM's own java binary and class path let the child load the same mod
        // classes, stubs and resources.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "example.Host"));
        command.addAll(List.of(args));
        // Merging stderr into stdout puts any stack trace into the assertion message.
        Process process = new ProcessBuilder(command).directory(gameDir.toFile()).redirectErrorStream(true).start();
        // The output is read to the end before waitFor, so a full output pipe cannot block the
        // child.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    /** Key of each painting type the output lists, with its "width x height". */
    private static Map<String, String> paintings(String output) {
        Map<String, String> sizes = new LinkedHashMap<>();
        // Multiline mode anchors each match to one line of the host's printf, for example
        // `painting orb "..." by ..., 64 x 64`; group 1 is the key and group 2 is the size.
        Matcher m = Pattern.compile("(?m)^painting (\\S+) .*, (\\d+ x \\d+)$").matcher(output);
        while (m.find()) {
            sizes.put(m.group(1), m.group(2));
        }
        return sizes;
    }

    private Properties config() throws IOException {
        Properties config = new Properties();
        try (Reader reader = Files.newBufferedReader(gameDir.resolve("config/modernpaintings.cfg"))) {
            config.load(reader);
        }
        return config;
    }

    @Test
    void firstStartRegistersTheDefaultPaintingTypes() throws Exception {
        String output = start();
        assertEquals(Map.ofEntries(Map.entry("meditative", "16 x 16"), Map.entry("changing", "64 x 32"),
                Map.entry("finding", "64 x 32"), Map.entry("lowmist", "64 x 32"), Map.entry("passage", "64 x 32"),
                Map.entry("bouquet", "48 x 48"), Map.entry("cavebird", "48 x 48"), Map.entry("endboss", "48 x 48"),
                Map.entry("fern", "48 x 48"), Map.entry("owlemons", "48 x 48"), Map.entry("sunflowers", "48 x 48"),
                Map.entry("tides", "48 x 48"), Map.entry("dennis", "48 x 48"), Map.entry("backyard", "48 x 64"),
                Map.entry("orb", "64 x 64"), Map.entry("unpacked", "64 x 64")), paintings(output));
        assertTrue(output.contains("Modern paintings added!"), output);
        Properties config = config();
        // The file holds 32 keys while 16 paintings are listed, so it also names types that are
        // switched off, such as wither.
        assertEquals(32, config.size());
        assertEquals("false", config.getProperty("wither"));
    }

    @Test
    void configFileSwitchesPaintingTypes() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // The file exists before the start, so its two values override the defaults and every
        // other key keeps its default.
        Files.writeString(gameDir.resolve("config/modernpaintings.cfg"), "wither=true\norb=false\n");
        Map<String, String> paintings = paintings(start());
        assertEquals("32 x 32", paintings.get("wither"));
        assertTrue(paintings.containsKey("fern"));
        assertFalse(paintings.containsKey("orb"));
        // Fern was absent from the written file, yet it is present afterwards, so the run wrote
        // the merged values back.
        assertEquals("true", config().getProperty("fern"));
    }

    @Test
    void clientLoadsEveryTextureAtItsPaintingsSize() throws Exception {
        String output = start();
        // The atlas holds 32 textures although 16 types are registered; the trailing newline keeps
        // "48 x 48" from matching the start of a longer number.
        assertTrue(output.contains("art atlas: 32 textures"), output);
        paintings(output).forEach((key, size) ->
                assertTrue(output.contains("texture modernpaintings:art/" + key + ": " + size + "\n"), output));
    }

    @Test
    void serverRegistersPaintingTypesWithoutTextures() throws Exception {
        String output = start("server");
        // A server start registers the same 16 types but loads no textures at all.
        assertEquals(16, paintings(output).size());
        assertTrue(output.contains("art atlas: 0 textures"), output);
    }
}
