// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.util

data class Identifier(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"
}

class WorldSavePath private constructor(val relativePath: String) {
    companion object {
        val ROOT = WorldSavePath(".")
    }
}
