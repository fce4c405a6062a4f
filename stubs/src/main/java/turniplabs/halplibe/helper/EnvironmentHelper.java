// Stand-in for the halplibe helper library (not served here).
package turniplabs.halplibe.helper;

import example.Host;

public class EnvironmentHelper {
    /** True when the game side was started as a dedicated multiplayer server. */
    public static boolean isMultiplayerServer() {
        return Host.dedicatedServer;
    }
}
