package io.github.u2894638479.bahalo.config

import kotlin.reflect.KMutableProperty0

// Bound reference to the sample's height property
internal class ColorSamplerSampleHeightProperty(
    sample: ColorSampler.Sample
) : KMutableProperty0<Int> by sample::height
