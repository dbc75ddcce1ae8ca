// Stand-in for the UI library io.github.u2894638479.kotlinmcui, written from this mod's calls.
// The host drives the screen: it clicks an element by its text, types into a field by its label
// and closes the screen; each action draws a new frame.
package io.github.u2894638479.kotlinmcui.screen

import io.github.u2894638479.kotlinmcui.context.DslContext
import io.github.u2894638479.kotlinmcui.context.Element
import net.minecraft.client.MinecraftClient
import net.minecraft.client.gui.screen.Screen
import net.minecraft.text.Text

open class DslScreen(title: Text, val parent: Screen?, val content: DslContext.() -> Unit) : Screen(title) {
    private val state = mutableMapOf<List<Any?>, Any?>()
    var root = frame(); private set

    private fun frame() = Element("Screen", null, listOf()).also { DslContext(it, state).content() }

    private fun find(kind: String, text: String, nth: Int) =
        root.all().filter { it.kind == kind && it.text == text }.elementAtOrNull(nth) ?: error("no $kind '$text' #$nth")

    fun click(text: String, nth: Int = 0) {
        val target = generateSequence(find("Text", text, nth)) { it.parent }.firstOrNull { it.onClick != null }
        if (target?.enabled == true) target.onClick!!()
        root = frame()
    }

    fun type(label: String, text: String, nth: Int = 0) {
        find("Field", label, nth).field!!.setValue(text)
        root = frame()
    }

    fun print(element: Element = root, indent: String = ""): String = buildString {
        append(indent + element.kind)
        if (element.text.isNotEmpty()) append(" \"${element.text}\"")
        element.field?.let { append(" = [${it.getValue()}]") }
        if (!element.enabled) append(" (disabled)")
        append("\n")
        element.children.forEach { append(print(it, "$indent  ")) }
    }

    override fun close() = MinecraftClient.getInstance().setScreen(parent)
}
