// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.world

import net.minecraft.registry.RegistryKey

open class World(val dimensionKey: RegistryKey) {
    var time = 0L
}
