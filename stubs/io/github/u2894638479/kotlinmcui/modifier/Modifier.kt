// Stand-in for the UI library io.github.u2894638479.kotlinmcui, written from this mod's calls.
// Layout is not drawn here, so modifiers are plain.
package io.github.u2894638479.kotlinmcui.modifier

import io.github.u2894638479.kotlinmcui.math.Measure

interface Modifier {
    companion object : Modifier
}

fun Modifier.height(height: Measure) = this
fun Modifier.padding(padding: Measure) = this
