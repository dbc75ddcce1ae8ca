package io.github.u2894638479.bahalo.config

import io.github.u2894638479.kotlinmcui.context.DslContext
import io.github.u2894638479.kotlinmcui.functions.ui.Column
import io.github.u2894638479.kotlinmcui.functions.ui.Row
import io.github.u2894638479.kotlinmcui.functions.ui.Spacer
import io.github.u2894638479.kotlinmcui.math.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt

/** Shapes the alpha around a ring; the alphas are parts (0 to 1) of the colour's own alpha. */
@Serializable
sealed interface RingStyle {
    /** The colour at [pos0to1] of the way round the ring. */
    fun color(pos0to1: Double, color: Color): Color

    /** The alpha rises and falls [count] times round the ring, from minAlpha to maxAlpha. */
    @Serializable
    @SerialName("pulse")
    class Pulse(var minAlpha: Double = 0.3, var maxAlpha: Double = 0.9, var count: Int = 3) : RingStyle {
        override fun color(pos0to1: Double, color: Color) =
            color.alphaTimes(minAlpha + (maxAlpha - minAlpha) * (1 - cos(2 * PI * count * pos0to1)) / 2)
    }

    /** A sweep: maxAlpha at the start, fading to minAlpha over [length] of the ring, minAlpha after. */
    @Serializable
    @SerialName("radar")
    class Radar(var minAlpha: Double = 0.0, var maxAlpha: Double = 1.0, var length: Double = 0.25) : RingStyle {
        override fun color(pos0to1: Double, color: Color) =
            color.alphaTimes(if (pos0to1 < length) maxAlpha - (maxAlpha - minAlpha) * pos0to1 / length else minAlpha)
    }
}

private fun Color.alphaTimes(part: Double) = change(a = (a * part).roundToInt())

context(ctx: DslContext)
fun RingStyle.editor() = when (this) {
    is RingStyle.Pulse -> Column {
        Row {
            numberField("min alpha", RingStylePulseMinAlphaProperty(this@editor))
            Spacer()
            numberField("max alpha", RingStylePulseMaxAlphaProperty(this@editor))
        }
        Row { numberField("count", RingStylePulseCountProperty(this@editor)) }
    }
    is RingStyle.Radar -> Column {
        Row {
            numberField("min alpha", RingStyleRadarMinAlphaProperty(this@editor))
            Spacer()
            numberField("max alpha", RingStyleRadarMaxAlphaProperty(this@editor))
        }
        Row { numberField("length", RingStyleRadarLengthProperty(this@editor)) }
    }
}
