// Stand-in for the UI library io.github.u2894638479.kotlinmcui, written from this mod's calls.
package io.github.u2894638479.kotlinmcui.context

import io.github.u2894638479.kotlinmcui.math.Measure
import io.github.u2894638479.kotlinmcui.prop.StableRWProperty

/** One element of a frame: its kind, text (a field's label), field value and click handler. */
class Element(val kind: String, val parent: Element?, val key: List<Any?>) {
    val children = mutableListOf<Element>()
    var text = ""
    var field: StableRWProperty<String>? = null
    var onClick: (() -> Unit)? = null
    var enabled = true
    internal var remembered = 0

    fun all(): Sequence<Element> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
}

class DslContext(val element: Element, internal val state: MutableMap<List<Any?>, Any?>) {
    internal var nextKey: Any? = null

    fun child(kind: String, key: Any? = null, content: DslContext.() -> Unit = {}): Element {
        val child = Element(kind, element, element.key + (key ?: nextKey ?: element.children.size))
        nextKey = null
        element.children += child
        DslContext(child, state).content()
        return child
    }
}

val Int.scaled get() = Measure(toDouble())
