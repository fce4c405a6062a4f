// Stand-in for the host program, the Fabric-style mod loader and the game, which cannot run here:
// it loads each mod through its fabric.mod.json, starts the game's side (a client, or a dedicated
// multiplayer server with the argument "server") and prints what the game now offers.
// The working directory is the game directory.
package example;

import java.awt.image.BufferedImage;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.enums.ArtType;
import turniplabs.halplibe.event.defs.CommonEvents;

public class Host {
    /** Read by EnvironmentHelper.isMultiplayerServer(). */
    public static boolean dedicatedServer;

    public static void main(String[] args) throws Exception {
        dedicatedServer = args.length > 0 && args[0].equals("server");

        // The loader: create each mod's "main" entrypoints and initialize them.
        Enumeration<URL> mods = Host.class.getClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            System.out.println("Loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }

        // The game: start, then show what it offers.
        System.out.println("Starting the game as a " + (dedicatedServer ? "dedicated server" : "client"));
        CommonEvents.BEFORE_GAME_START.fire();
        for (ArtType art : ArtType.TYPES.values()) {
            System.out.printf("painting %s \"%s\" by %s, %d x %d%n", art.key, art.title, art.artist, art.width, art.height);
        }
        System.out.println("art atlas: " + TextureRegistry.artAtlas.textures.size() + " textures");
        for (ArtType art : ArtType.TYPES.values()) {
            BufferedImage image = TextureRegistry.artAtlas.textures.get(art.texture);
            System.out.println("texture " + art.texture + ": " + (image == null ? "missing" : image.getWidth() + " x " + image.getHeight()));
        }
    }
}
