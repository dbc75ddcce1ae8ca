// Stand-in for Fabric Loader (not served here): only the members this mod calls.
package net.fabricmc.loader.api

import java.nio.file.Files
import java.nio.file.Path

class FabricLoader private constructor() {
    /** The game directory; the host sets it with the system property fabric.gameDir. */
    val gameDir: Path get() = Path.of(System.getProperty("fabric.gameDir", ".")).toAbsolutePath()
    val configDir: Path get() = Files.createDirectories(gameDir.resolve("config"))

    companion object {
        private val instance = FabricLoader()
        fun getInstance() = instance
    }
}
