// Stand-in for the UI library io.github.u2894638479.kotlinmcui, written from this mod's calls.
package io.github.u2894638479.kotlinmcui.math

import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

@Serializable
data class Color(val r: Int, val g: Int, val b: Int, val a: Int = 255) {
    /** Channels from 0 to 1. */
    constructor(r: Float, g: Float, b: Float, a: Float = 1f) :
        this((r * 255).roundToInt(), (g * 255).roundToInt(), (b * 255).roundToInt(), (a * 255).roundToInt())

    fun change(r: Int = this.r, g: Int = this.g, b: Int = this.b, a: Int = this.a) = Color(r, g, b, a)
}

class Measure(val value: Double) {
    companion object {
        val AUTO_MIN = Measure(-1.0)
    }
}
