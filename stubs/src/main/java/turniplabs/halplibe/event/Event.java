// Stand-in for the halplibe helper library (not served here).
package turniplabs.halplibe.event;

import java.util.LinkedHashMap;
import java.util.Map;

import turniplabs.halplibe.util.dependency.Key;

/** An event the game fires; each listener runs once per firing, in the order they were added. */
public class Event {
    private final Map<Key, Runnable> listeners = new LinkedHashMap<>();

    public void listen(Key key, Runnable listener) {
        listeners.put(key, listener);
    }

    public void fire() {
        listeners.values().forEach(Runnable::run);
    }
}
