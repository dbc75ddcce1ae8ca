package io.github.u2894638479.bahalo.config

import io.github.u2894638479.bahalo.Entry
import io.github.u2894638479.kotlinmcui.context.DslContext
import io.github.u2894638479.kotlinmcui.functions.ui.Column
import io.github.u2894638479.kotlinmcui.functions.ui.TextFlatten
import io.github.u2894638479.kotlinmcui.screen.DslScreen
import net.minecraft.client.gui.screen.Screen
import net.minecraft.text.Text

/** The settings screen, opened from the mod list; the config is saved when it is closed. */
class ConfigScreen(parent: Screen?) : DslScreen(Text.literal(Entry.id), parent, { Config.instance.editor() }) {
    override fun close() {
        Config.save()
        super.close()
    }
}

/** The ring list of each beacon level and of each player that the config names. */
context(ctx: DslContext)
fun Config.editor() = Column {
    fun rings(title: String, rings: MutableList<RingInfo>) {
        TextFlatten { emit(title) }
        rings.editor(maxSize = Special.maxRings(special.bonus), create = ::RingInfo, id = title) { it.editor() }
    }
    levels.map.forEach { (level, list) -> rings("level $level", list) }
    players.map.forEach { (name, list) -> rings("player $name", list) }
}
