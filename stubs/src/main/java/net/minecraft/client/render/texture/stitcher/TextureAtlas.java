// Stand-in for the game's texture atlas (the game is not served here).
package net.minecraft.client.render.texture.stitcher;

import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

/** The textures of one folder under textures/, by key "<mod id>:<folder>/<name>". */
public class TextureAtlas {
    public final String folder;
    public final Map<String, BufferedImage> textures = new LinkedHashMap<>();

    public TextureAtlas(String folder) {
        this.folder = folder;
    }
}
