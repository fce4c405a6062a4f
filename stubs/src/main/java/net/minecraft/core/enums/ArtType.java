// Stand-in for the game's painting type (the game is not served here).
package net.minecraft.core.enums;

import java.util.LinkedHashMap;
import java.util.Map;

/** A painting type; each one created joins the game's list of painting types, by key. */
public class ArtType {
    /** The painting types the game offers, in the order they were created. */
    public static final Map<String, ArtType> TYPES = new LinkedHashMap<>();

    public final String key;
    public final String title;
    public final String artist;
    public final String texture;
    public final int width;
    public final int height;

    public ArtType(String key, String title, String artist, String texture, int width, int height) {
        this.key = key;
        this.title = title;
        this.artist = artist;
        this.texture = texture;
        this.width = width;
        this.height = height;
        TYPES.put(key, this);
    }
}
