// Stand-in for the halplibe helper library (not served here).
package turniplabs.halplibe.helper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.render.texture.stitcher.TextureAtlas;

public class TextureHelper {
    /**
     * Adds every .png under assets/<mod id>/textures/<atlas folder>/ on the classpath, from a
     * folder or a jar, to the atlas as "<mod id>:<atlas folder>/<path without .png>".
     */
    public static void initializeAllFiles(String modId, TextureAtlas atlas, boolean searchSubDirs) {
        URL url = TextureHelper.class.getClassLoader().getResource("assets/" + modId + "/textures/" + atlas.folder + "/");
        if (url == null) {
            return;
        }
        try {
            URI uri = url.toURI();
            try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null) {
                Path root = Path.of(uri);
                try (Stream<Path> files = Files.walk(root, searchSubDirs ? Integer.MAX_VALUE : 1)) {
                    for (Iterator<Path> it = files.filter(f -> f.toString().endsWith(".png")).iterator(); it.hasNext(); ) {
                        Path file = it.next();
                        String name = root.relativize(file).toString();
                        atlas.textures.put(modId + ":" + atlas.folder + "/" + name.substring(0, name.length() - 4),
                                ImageIO.read(file.toUri().toURL()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
