/*
 * Exposes the fixed sampler's red channel as a text property that can be read and edited.
 */
package io.github.u2894638479.bahalo.config

import io.github.u2894638479.kotlinmcui.prop.StableRWProperty

class ColorSamplerFixedRedProperty(
    private val fixed: ColorSampler.Fixed
) : StableRWProperty<String> {
    override fun getValue(): String =
        fixed.color.r.toString()
    override fun setValue(value: String) {
        // Text that is not an integer is ignored and the color stays unchanged.
        value.toIntOrNull()?.let {
            fixed.color = fixed.color.change(r = it)
        }
    }
}
