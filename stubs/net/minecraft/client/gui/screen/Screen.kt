// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.client.gui.screen

import net.minecraft.client.MinecraftClient
import net.minecraft.text.Text

open class Screen(val title: Text) {
    open fun close() = MinecraftClient.getInstance().setScreen(null)
}
