// Stand-in for the UI library io.github.u2894638479.kotlinmcui, written from this mod's calls.
package io.github.u2894638479.kotlinmcui.functions

import io.github.u2894638479.kotlinmcui.context.DslContext
import kotlin.reflect.KProperty

class State<T>(var value: T) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = value
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/** The same call in the same element gets the same state in every frame. */
context(ctx: DslContext)
@Suppress("UNCHECKED_CAST")
fun <T> remember(init: () -> T): State<T> =
    ctx.state.getOrPut(ctx.element.key + "remember" + ctx.element.remembered++) { State(init()) } as State<T>

context(ctx: DslContext)
fun <T> remember(value: T): State<T> = remember { value }

/** Keys the element each item builds by the item itself, so its state follows the item. */
context(ctx: DslContext)
fun <T> Iterable<T>.forEachWithId(block: (T) -> Unit) = forEach {
    ctx.nextKey = System.identityHashCode(it)
    block(it)
}
