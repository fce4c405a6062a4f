// Stand-in for the halplibe helper library (not served here).
package turniplabs.halplibe.util.dependency;

/** Names a listener. */
public record Key(String name) {
    public static Key of(String name) {
        return new Key(name);
    }
}
