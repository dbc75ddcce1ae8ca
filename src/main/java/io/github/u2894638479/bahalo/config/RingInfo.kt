package io.github.u2894638479.bahalo.config

import io.github.u2894638479.kotlinmcui.context.DslContext
import io.github.u2894638479.kotlinmcui.functions.decorator.clickable
import io.github.u2894638479.kotlinmcui.functions.ui.Button
import io.github.u2894638479.kotlinmcui.functions.ui.Column
import io.github.u2894638479.kotlinmcui.functions.ui.Row
import io.github.u2894638479.kotlinmcui.functions.ui.Spacer
import io.github.u2894638479.kotlinmcui.functions.ui.TextField
import io.github.u2894638479.kotlinmcui.functions.ui.TextFlatten
import io.github.u2894638479.kotlinmcui.prop.StableRWProperty
import kotlinx.serialization.Serializable
import kotlin.reflect.KMutableProperty0

/** One ring: its size, place, turn, colour and style, and the rings that ride on it. */
@Serializable
class RingInfo(
    var radius: Double = 4.0,
    var width: Double = 0.1,
    var height: Double = 0.0,
    var sides: Int = 32,
    var autoSide: Boolean = false,
    /** Ticks for one turn; negative turns the other way, 0 stands still. */
    var cycle: Long = 200,
    var sampler: ColorSampler = ColorSampler.Sample(),
    var style: RingStyle = RingStyle.Pulse(),
    val subRings: MutableList<SubRing> = mutableListOf(),
) {
    /** The editor's name for [cycle]. */
    var speed: Double
        get() = cycle.toDouble()
        set(value) {
            cycle = value.toLong()
        }

    /** A ring carried round the parent's radius once every [cycle] ticks. */
    @Serializable
    class SubRing(var cycle: Long = 100, val ringInfo: RingInfo = RingInfo(radius = 1.0))
}

context(ctx: DslContext)
fun RingInfo.editor() = Column {
    Row {
        numberField("radius", RingInfoRadiusProperty(this@editor))
        Spacer()
        numberField("width", RingInfoWidthProperty(this@editor))
    }
    Row {
        numberField("speed", RingInfoSpeedProperty(this@editor))
        Spacer()
        numberField("height", RingInfoHeightProperty(this@editor))
    }
    Row {
        Button { TextFlatten { emit("autoSide: $autoSide") } }.clickable { autoSide = !autoSide }
        Spacer()
        numberField("sides", RingInfoSidesProperty(this@editor))
    }
    sampler.editor()
    style.editor()
}

/** A text field for a number property; text that is no number of the property's kind is ignored. */
context(ctx: DslContext)
internal fun numberField(label: String, property: KMutableProperty0<*>) = TextField(label, object : StableRWProperty<String> {
    override fun getValue() = property.get().toString()

    @Suppress("UNCHECKED_CAST")
    override fun setValue(value: String) {
        val number = if (property.get() is Int) value.toIntOrNull() else value.toDoubleOrNull()
        number?.let { (property as KMutableProperty0<Any?>).set(it) }
    }
})
