// Stand-in for the UI library io.github.u2894638479.kotlinmcui, written from this mod's calls.
// The visual decorators are plain.
package io.github.u2894638479.kotlinmcui.functions.decorator

import io.github.u2894638479.kotlinmcui.context.Element
import io.github.u2894638479.kotlinmcui.math.Color

fun Element.clickable(enabled: Boolean = true, onClick: () -> Unit) = apply {
    this.enabled = enabled
    this.onClick = onClick
}

fun Element.animateHeight() = this
fun Element.renderScissor() = this
fun Element.highlightBox() = this
fun Element.background(color: Color) = this
