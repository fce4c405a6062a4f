// Stand-in for the halplibe helper library (not served here).
package turniplabs.halplibe;

public class HalpLibe {
    /** Returns the mod id it is given; the flag is unused by this stand-in. */
    public static String registerMod(String modId, boolean flag) {
        return modId;
    }
}
