// Stand-in for Forge 47 (the mod loader): only what the mod calls.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir;

    /** The host's game folder; its config folder is made as Forge makes it. */
    public static void setGameDir(Path dir) {
        gameDir = dir;
        try {
            Files.createDirectories(CONFIGDIR.get());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Path get() {
        return gameDir.resolve("config");
    }
}
