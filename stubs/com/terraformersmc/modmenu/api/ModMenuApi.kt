// Stand-in for the two interfaces of Mod Menu's entrypoint (not served here).
package com.terraformersmc.modmenu.api

import net.minecraft.client.gui.screen.Screen

fun interface ConfigScreenFactory<S : Screen> {
    fun create(parent: Screen?): S
}

interface ModMenuApi {
    fun getModConfigScreenFactory(): ConfigScreenFactory<*>
}
