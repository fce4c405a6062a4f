// Stand-in for the mod loader's entrypoint interface (the loader is not served here).
package net.fabricmc.api;

/** A "main" entrypoint named in fabric.mod.json; the loader calls onInitialize() once. */
public interface ModInitializer {
    void onInitialize();
}
