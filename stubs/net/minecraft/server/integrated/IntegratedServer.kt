// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.server.integrated

import net.minecraft.util.WorldSavePath
import java.nio.file.Path

class IntegratedServer(private val saveDir: Path) {
    fun getSavePath(path: WorldSavePath): Path = saveDir.resolve(path.relativePath).normalize()
}
