/*
 * Registers optional extra painting types for the game through Fabric and the HalpLibe helper
 * library, each one switched on or off by a boolean config flag. The static initializer runs
 * first, when the class loads: it builds defaults, reads every flag through a ConfigHandler, and
 * stores the results in the ADD_ fields. onInitialize then builds an ArtType for each enabled flag
 * and leaves the field null otherwise. It also registers beforeGameStart, which later loads the
 * painting textures into the art atlas on clients only.
 */
package welroria.modernpaintings;

import java.util.Properties;

import net.fabricmc.api.ModInitializer;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.enums.ArtType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import turniplabs.halplibe.HalpLibe;
import turniplabs.halplibe.event.defs.CommonEvents;
import turniplabs.halplibe.helper.EnvironmentHelper;
import turniplabs.halplibe.helper.TextureHelper;
import turniplabs.halplibe.util.ConfigHandler;
import turniplabs.halplibe.util.dependency.Key;

public class ModernPaintings implements ModInitializer {
    /**
     * The returned id is reused as the logger name, the config name, the event listener key and
     * the texture namespace passed to TextureHelper.
     */
    public static final String MOD_ID = HalpLibe.registerMod("modernpaintings", true);
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * One field per painting; each stays null when its ADD_ flag is false, so any code reading
     * these must null-check before use.
     */
    public static ArtType MEDITATIVE;
    public static ArtType PRAIRIE;
    public static ArtType WITHER;
    public static ArtType BAROQUE;
    public static ArtType HUMBLE;
    public static ArtType CHANGING;
    public static ArtType FINDING;
    public static ArtType LOWMIST;
    public static ArtType PASSAGE;
    public static ArtType BOUQUET;
    public static ArtType CAVEBIRD;
    public static ArtType COTAN;
    public static ArtType ENDBOSS;
    public static ArtType FERN;
    public static ArtType OWLEMONS;
    public static ArtType SUNFLOWERS;
    public static ArtType TIDES;
    public static ArtType DENNIS;
    public static ArtType BACKYARD;
    public static ArtType ORB;
    public static ArtType UNPACKED;
    public static ArtType EARTH;
    public static ArtType WIND;
    public static ArtType FIRE;
    public static ArtType WATER;
    public static ArtType ABSTRACTATO;
    public static ArtType MR_POTATO;
    public static ArtType POTATOE;
    public static ArtType UBIQUITATO;
    public static ArtType BURNING;
    public static ArtType CECI;
    public static ArtType POISONOUS;

    static {
        // Holds the default value for each config key; the keys set here are the same strings
        // later passed to getBoolean.
        Properties prop = new Properties();

        // Keys do not always match field names, for example "prairie_ride" feeds ADD_PRAIRIE and
        // "burning_potato" feeds ADD_BURNING, so renaming a key means changing both its default
        // and its getBoolean call.
        prop.setProperty("meditative", "true");
        prop.setProperty("prairie_ride", "false");
        prop.setProperty("wither", "false");
        prop.setProperty("baroque", "false");
        prop.setProperty("humble", "false");
        prop.setProperty("changing", "true");
        prop.setProperty("finding", "true");
        prop.setProperty("lowmist", "true");
        prop.setProperty("passage", "true");
        prop.setProperty("bouquet", "true");
        prop.setProperty("cavebird", "true");
        prop.setProperty("cotan", "false");
        prop.setProperty("endboss", "true");
        prop.setProperty("fern", "true");
        prop.setProperty("owlemons", "true");
        prop.setProperty("sunflowers", "true");
        prop.setProperty("tides", "true");
        prop.setProperty("dennis", "true");
        prop.setProperty("backyard", "true");
        prop.setProperty("orb", "true");
        prop.setProperty("unpacked", "true");
        prop.setProperty("earth", "false");
        prop.setProperty("wind", "false");
        prop.setProperty("fire", "false");
        prop.setProperty("water", "false");
        prop.setProperty("abstractato", "false");
        prop.setProperty("mr_potato", "false");
        prop.setProperty("potatoe", "false");
        prop.setProperty("ubiquitato", "false");
        prop.setProperty("burning_potato", "false");
        prop.setProperty("ceci", "false");
        prop.setProperty("poisonous_potato", "false");

        // Each getBoolean below looks up a key in this handler, which was built from the defaults
        // above, so every key read needs a matching default.
        ConfigHandler config = new ConfigHandler(MOD_ID, prop);
        // These assignments target static fields declared further down, which Java allows for
        // plain assignment. They keep their values only because those declarations have no
        // initializers: adding "= false" there would run after this block and overwrite the config
        // result.
        ADD_MEDITATIVE = config.getBoolean("meditative");
        ADD_PRAIRIE = config.getBoolean("prairie_ride");
        ADD_WITHER = config.getBoolean("wither");
        ADD_BAROQUE = config.getBoolean("baroque");
        ADD_HUMBLE = config.getBoolean("humble");
        ADD_CHANGING = config.getBoolean("changing");
        ADD_FINDING = config.getBoolean("finding");
        ADD_LOWMIST = config.getBoolean("lowmist");
        ADD_PASSAGE = config.getBoolean("passage");
        ADD_BOUQUET = config.getBoolean("bouquet");
        ADD_CAVEBIRD = config.getBoolean("cavebird");
        ADD_COTAN = config.getBoolean("cotan");
        ADD_ENDBOSS = config.getBoolean("endboss");
        ADD_FERN = config.getBoolean("fern");
        ADD_OWLEMONS = config.getBoolean("owlemons");
        ADD_SUNFLOWERS = config.getBoolean("sunflowers");
        ADD_TIDES = config.getBoolean("tides");
        ADD_DENNIS = config.getBoolean("dennis");
        ADD_BACKYARD = config.getBoolean("backyard");
        ADD_ORB = config.getBoolean("orb");
        ADD_UNPACKED = config.getBoolean("unpacked");
        ADD_EARTH = config.getBoolean("earth");
        ADD_WIND = config.getBoolean("wind");
        ADD_FIRE = config.getBoolean("fire");
        ADD_WATER = config.getBoolean("water");
        ADD_ABSTRACTATO = config.getBoolean("abstractato");
        ADD_MR_POTATO = config.getBoolean("mr_potato");
        ADD_POTATOE = config.getBoolean("potatoe");
        ADD_UBIQUITATO = config.getBoolean("ubiquitato");
        ADD_BURNING = config.getBoolean("burning_potato");
        ADD_CECI = config.getBoolean("ceci");
        ADD_POISONOUS = config.getBoolean("poisonous_potato");

        // Runs after all reads, so it sees the handler once every key has been requested.
        config.updateConfig();
    }

    /**
     * Filled in by the static block above, before onInitialize runs; onInitialize reads them to
     * decide which ArtType to construct.
     */
    public static boolean ADD_MEDITATIVE;
    public static boolean ADD_PRAIRIE;
    public static boolean ADD_WITHER;
    public static boolean ADD_BAROQUE;
    public static boolean ADD_HUMBLE;
    public static boolean ADD_CHANGING;
    public static boolean ADD_FINDING;
    public static boolean ADD_LOWMIST;
    public static boolean ADD_PASSAGE;
    public static boolean ADD_BOUQUET;
    public static boolean ADD_CAVEBIRD;
    public static boolean ADD_COTAN;
    public static boolean ADD_ENDBOSS;
    public static boolean ADD_FERN;
    public static boolean ADD_OWLEMONS;
    public static boolean ADD_SUNFLOWERS;
    public static boolean ADD_TIDES;
    public static boolean ADD_DENNIS;
    public static boolean ADD_BACKYARD;
    public static boolean ADD_ORB;
    public static boolean ADD_UNPACKED;
    public static boolean ADD_EARTH;
    public static boolean ADD_WIND;
    public static boolean ADD_FIRE;
    public static boolean ADD_WATER;
    public static boolean ADD_ABSTRACTATO;
    public static boolean ADD_MR_POTATO;
    public static boolean ADD_POTATOE;
    public static boolean ADD_UBIQUITATO;
    public static boolean ADD_BURNING;
    public static boolean ADD_CECI;
    public static boolean ADD_POISONOUS;

    /**
     * Fabric entry point. Registers the texture-loading hook first, because that callback only
     * fires later, then creates the enabled art types.
     */
    @Override
    public void onInitialize() {
        // Key.of(MOD_ID) identifies this mod's listener; the method reference binds to this
        // instance.
        CommonEvents.BEFORE_GAME_START.listen(Key.of(MOD_ID), this::beforeGameStart);

        // new art types
        MEDITATIVE = ADD_MEDITATIVE ? new ArtType("meditative", "Meditative", "Sarah Boeving", "modernpaintings:art/meditative", 16, 16) : null;
        // The arguments are key, title, artist, texture path, width and height. Width and height
        // follow the order of the "width ... height" comments, so this one is 16 wide and 32 tall.
        // Every size used is a multiple of 16.
        PRAIRIE = ADD_PRAIRIE ? new ArtType("prairie_ride", "Prairie Ride", "Sarah Boeving", "modernpaintings:art/prairie_ride", 16, 32) : null;
        WITHER = ADD_WITHER ? new ArtType("wither", "Wither", "Jens Bergensten", "modernpaintings:art/wither", 32, 32) : null;
        BAROQUE = ADD_BAROQUE ? new ArtType("baroque", "Baroque", "Sarah Boeving", "modernpaintings:art/baroque", 32, 32) : null;
        HUMBLE = ADD_HUMBLE ? new ArtType("humble", "Humble", "Sarah Boeving", "modernpaintings:art/humble", 32, 32) : null;
        // These four form a group of 32 by 32 paintings; each is still gated by its own flag, so
        // enabling one doesn't enable the others.
        EARTH = ADD_EARTH ? new ArtType("earth", "Earth", "Mojang", "modernpaintings:art/earth", 32, 32) : null;
        WIND = ADD_WIND ? new ArtType("wind", "Wind", "Mojang", "modernpaintings:art/wind", 32, 32) : null;
        FIRE = ADD_FIRE ? new ArtType("fire", "Fire", "Mojang", "modernpaintings:art/fire", 32, 32) : null;
        WATER = ADD_WATER ? new ArtType("water", "Water", "Mojang", "modernpaintings:art/water", 32, 32) : null;
        ABSTRACTATO = ADD_ABSTRACTATO ? new ArtType("abstractato", "Tasty Shapes", "Mr. Potato", "modernpaintings:art/abstractato", 32, 32) : null;
        // Taller than wide: width 32, height 48.
        MR_POTATO = ADD_MR_POTATO ? new ArtType("mr_potato", "Self Portrait", "Mr. Potato", "modernpaintings:art/mr_potato", 32, 48) : null;
        CHANGING = ADD_CHANGING ? new ArtType("changing", "Changing", "Kristoffer Zetterstrand", "modernpaintings:art/changing", 64, 32) : null;
        FINDING = ADD_FINDING ? new ArtType("finding", "Finding", "Kristoffer Zetterstrand", "modernpaintings:art/finding", 64, 32) : null;
        LOWMIST = ADD_LOWMIST ? new ArtType("lowmist", "LowMist", "Kristoffer Zetterstrand", "modernpaintings:art/lowmist", 64, 32) : null;
        PASSAGE = ADD_PASSAGE ? new ArtType("passage", "Passage", "Kristoffer Zetterstrand", "modernpaintings:art/passage", 64, 32) : null;
        // The title "Potato" differs from the key "potatoe"; the key must match both the config
        // key and the texture file name.
        POTATOE = ADD_POTATOE ? new ArtType("potatoe", "Potato", "Cris B.", "modernpaintings:art/potatoe", 64, 32) : null;
        // width 48 height 48
        BOUQUET = ADD_BOUQUET ? new ArtType("bouquet", "Bouquet", "Kristoffer Zetterstrand", "modernpaintings:art/bouquet", 48, 48) : null;
        // Texture paths hardcode the "modernpaintings:" prefix instead of using MOD_ID, so they
        // must stay in step with the namespace TextureHelper loads under.
        CAVEBIRD = ADD_CAVEBIRD ? new ArtType("cavebird", "Cavebird", "Kristoffer Zetterstrand", "modernpaintings:art/cavebird", 48, 48) : null;
        COTAN = ADD_COTAN ? new ArtType("cotan", "Cotán", "Kristoffer Zetterstrand", "modernpaintings:art/cotan", 48, 48) : null;
        ENDBOSS = ADD_ENDBOSS ? new ArtType("endboss", "Endboss", "Kristoffer Zetterstrand", "modernpaintings:art/endboss", 48, 48) : null;
        FERN = ADD_FERN ? new ArtType("fern", "Fern", "Kristoffer Zetterstrand", "modernpaintings:art/fern", 48, 48) : null;
        OWLEMONS = ADD_OWLEMONS ? new ArtType("owlemons", "Owlemons", "Kristoffer Zetterstrand", "modernpaintings:art/owlemons", 48, 48) : null;
        SUNFLOWERS = ADD_SUNFLOWERS ? new ArtType("sunflowers", "Sunflowers", "Kristoffer Zetterstrand", "modernpaintings:art/sunflowers", 48, 48) : null;
        TIDES = ADD_TIDES ? new ArtType("tides", "Oh, The Sea", "Kristoffer Zetterstrand", "modernpaintings:art/tides", 48, 48) : null;
        DENNIS = ADD_DENNIS ? new ArtType("dennis", "Dennis", "Sarah Boeving", "modernpaintings:art/dennis", 48, 48) : null;
        // The key, the texture path and the config key all use "ubiquitato", while the display
        // title is different.
        UBIQUITATO = ADD_UBIQUITATO ? new ArtType("ubiquitato", "In The Spotlight", "Mr. Potato", "modernpaintings:art/ubiquitato", 48, 48) : null;
        // width 48 height 64
        BACKYARD = ADD_BACKYARD ? new ArtType("backyard", "The Backyard", "Kristoffer Zetterstrand", "modernpaintings:art/backyard", 48, 64) : null;
        // width 64 height 64
        ORB = ADD_ORB ? new ArtType("orb", "The Orb", "Kristoffer Zetterstrand", "modernpaintings:art/orb", 64, 64) : null;
        // Key and config key are both "unpacked", which is also the last part of the texture path.
        UNPACKED = ADD_UNPACKED ? new ArtType("unpacked", "Unpacked", "Sarah Boeving", "modernpaintings:art/unpacked", 64, 64) : null;
        BURNING = ADD_BURNING ? new ArtType("burning_potato", "Hot Potato", "Mr. Potato", "modernpaintings:art/burning_potato", 64, 64) : null;
        // width 128 height 64
        CECI = ADD_CECI ? new ArtType("ceci", "This is not a potato", "Mr. Potato", "modernpaintings:art/ceci", 128, 64) : null;
        // width 128 height 128
        POISONOUS = ADD_POISONOUS ? new ArtType("poisonous_potato", "The Treachery of Potatoes", "Mr. Potato", "modernpaintings:art/poisonous_potato", 128, 128) : null;

        // Logged whatever the flags say, even if every painting is disabled.
        LOGGER.info("Modern paintings added!");
    }

    /**
     * Called through the BEFORE_GAME_START listener registered in onInitialize rather than
     * directly.
     */
    public void beforeGameStart() {
        // A dedicated multiplayer server does no rendering, so texture loading is skipped there;
        // clients and single-player continue.
        if (!EnvironmentHelper.isMultiplayerServer()) {
            // Loads this mod's texture files into the painting atlas, including files for disabled
            // paintings, since the flags are not checked here.
            TextureHelper.initializeAllFiles(MOD_ID, TextureRegistry.artAtlas, true);
        }
    }
}
