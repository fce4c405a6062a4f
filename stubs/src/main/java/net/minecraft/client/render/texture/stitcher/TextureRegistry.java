// Stand-in for the game's texture registry (the game is not served here).
package net.minecraft.client.render.texture.stitcher;

/** The game's texture atlases; only the painting atlas is used. */
public class TextureRegistry {
    public static final TextureAtlas artAtlas = new TextureAtlas("art");
}
