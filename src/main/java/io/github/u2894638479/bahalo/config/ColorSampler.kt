/*
 * Picks a ring's colour either as a fixed colour or as the beam's colour at a height, serialized
 * as "fixed" or "sample". The editor builds a column of fields for whichever kind it gets. Each
 * field is bound to a property of that same sampler, so edits change it in place.
 */
package io.github.u2894638479.bahalo.config

import io.github.u2894638479.kotlinmcui.context.DslContext
import io.github.u2894638479.kotlinmcui.functions.ui.Column
import io.github.u2894638479.kotlinmcui.functions.ui.Row
import io.github.u2894638479.kotlinmcui.functions.ui.TextField
import io.github.u2894638479.kotlinmcui.functions.ui.TextFlatten
import io.github.u2894638479.kotlinmcui.math.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where a ring takes its colour from. */
@Serializable
sealed interface ColorSampler {
    fun sample(segments: List<Segment>): Color

    /** One piece of a beacon's beam, [height] blocks tall. */
    @Serializable
    data class Segment(val height: Int, val color: Color)

    @Serializable
    @SerialName("fixed")
    class Fixed(var color: Color = Color(255, 255, 255)) : ColorSampler {
        override fun sample(segments: List<Segment>) = color
    }

    /** The beam's colour [height] blocks above the beacon; above the top piece, the top piece's. */
    @Serializable
    @SerialName("sample")
    class Sample(var height: Int = 0) : ColorSampler {
        override fun sample(segments: List<Segment>): Color {
            var top = 0
            // Worked example with segment heights 3 and 5 and height 4: top becomes 3, and 4 < 3
            // fails; top becomes 8, and 4 < 8 picks the second segment. Height 9 matches none and
            // falls back to the last segment. An empty list gives white.
            val segment = segments.firstOrNull { top += it.height; height < top } ?: segments.lastOrNull()
            return segment?.color ?: Color(255, 255, 255)
        }
    }
}

context(ctx: DslContext)
fun ColorSampler.editor() = when (this) {
    is ColorSampler.Fixed -> Column {
        TextFlatten { emit("fixed colour") }
        Row { TextFlatten { emit("r") }; TextField("r", ColorSamplerFixedRedProperty(this@editor)) }
        Row { TextFlatten { emit("g") }; TextField("g", ColorSamplerFixedGreenProperty(this@editor)) }
        Row { TextFlatten { emit("b") }; TextField("b", ColorSamplerFixedBlueProperty(this@editor)) }
        Row { TextFlatten { emit("a") }; TextField("a", ColorSamplerFixedAlphaProperty(this@editor)) }
    }
    is ColorSampler.Sample -> Column {
        TextFlatten { emit("beam colour at") }
        numberField("sample height", ColorSamplerSampleHeightProperty(this@editor))
    }
}
