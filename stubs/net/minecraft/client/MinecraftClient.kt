// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.client

import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.network.AbstractClientPlayerEntity
import net.minecraft.client.network.ServerInfo
import net.minecraft.client.world.ClientWorld
import net.minecraft.server.integrated.IntegratedServer
import net.fabricmc.loader.api.FabricLoader
import java.io.File

class MinecraftClient private constructor() {
    var world: ClientWorld? = null
    var player: AbstractClientPlayerEntity? = null
    var server: IntegratedServer? = null
    var currentServerEntry: ServerInfo? = null
    var currentScreen: Screen? = null
    val runDirectory: File get() = FabricLoader.getInstance().gameDir.toFile()

    fun joinWorld(world: ClientWorld) {
        this.world = world
    }

    /**
     * Only stores the screen here; Minecraft also removes the old screen and initialises the new
     * one.
     */
    fun setScreen(screen: Screen?) {
        currentScreen = screen
    }

    companion object {
        private val instance = MinecraftClient()
        fun getInstance() = instance
    }
}
