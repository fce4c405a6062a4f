// Stand-in for the halplibe helper library (not served here).
package turniplabs.halplibe.event.defs;

import turniplabs.halplibe.event.Event;

public class CommonEvents {
    /** Fired by the game as it starts, after every mod is initialized. */
    public static final Event BEFORE_GAME_START = new Event();
}
