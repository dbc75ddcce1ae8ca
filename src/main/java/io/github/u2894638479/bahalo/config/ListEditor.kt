/*
 * Draws an editable column for a mutable list: one clickable row per element with an index label
 * and a remove button, the unfolded area for the single open element, and an add button capped by
 * maxSize. Two remembered values persist across redraws: visible, the rows to draw, and unfold,
 * the open element.
 */
package io.github.u2894638479.bahalo.config

import io.github.u2894638479.kotlinmcui.context.DslContext
import io.github.u2894638479.kotlinmcui.context.scaled
import io.github.u2894638479.kotlinmcui.functions.forEachWithId
import io.github.u2894638479.kotlinmcui.functions.remember
import io.github.u2894638479.kotlinmcui.functions.decorator.animateHeight
import io.github.u2894638479.kotlinmcui.functions.decorator.background
import io.github.u2894638479.kotlinmcui.functions.decorator.clickable
import io.github.u2894638479.kotlinmcui.functions.decorator.highlightBox
import io.github.u2894638479.kotlinmcui.functions.decorator.renderScissor
import io.github.u2894638479.kotlinmcui.functions.ui.Button
import io.github.u2894638479.kotlinmcui.functions.ui.Column
import io.github.u2894638479.kotlinmcui.functions.ui.Row
import io.github.u2894638479.kotlinmcui.functions.ui.TextFlatten
import io.github.u2894638479.kotlinmcui.math.Color
import io.github.u2894638479.kotlinmcui.math.Measure
import io.github.u2894638479.kotlinmcui.modifier.Modifier
import io.github.u2894638479.kotlinmcui.modifier.height
import io.github.u2894638479.kotlinmcui.modifier.padding

context(ctx: DslContext)
fun <T>MutableList<T>.editor(
    modifier: Modifier = Modifier,
    maxSize: Int,
    create: ()->T,
    id: Any? = null,
    unfolded: DslContext.(T)->Unit
) = Column(modifier,key = id?:unfolded::class) {
    // Removed entries stay listed here; their rows render empty instead of disappearing at once
    val visible by remember { toMutableList() }
    // Resync only when the list holds an element that visible lacks: visible [a,b] with list [a,c]
    // becomes [a,c]. Plain removals keep visible a superset, so removed rows persist until then.
    if(!visible.containsAll(this@editor)) {
        visible.clear()
        visible.addAll(this@editor)
    }
    // Compared by identity, so equal but distinct elements open separately; null means every row
    // is folded.
    var unfold by remember<T?>(null)
    visible.forEachWithId {
        Column(Modifier.padding(1.scaled)) {
            if(!this@editor.contains(it)) return@Column
            Row(Modifier.height(Measure.AUTO_MIN)) {
                TextFlatten{
                    // The index comes from the live list, not from visible, so after ring 0 is
                    // removed the next row reads ring 0.
                    emit("ring ${this@editor.indexOf(it)}")
                }
                Button(Modifier.height(20.scaled).padding(5.scaled)) {
                    TextFlatten{emit("remove")}
                }.clickable { this@editor.remove(it) }
            }
            if(unfold === it) unfolded(contextOf<DslContext>(), it)
        }.animateHeight().renderScissor().clickable {
            // Clicking the open row closes it; clicking any other row moves the open state there.
            unfold = if(unfold === it) null else it
        }.highlightBox().background(Color(200,100,200,60))
    }
    Button(Modifier.height(20.scaled).padding(5.scaled)) { TextFlatten{
        emit("add")
    } }.clickable(this@editor.size+1 <= maxSize) {
        if(this@editor.size+1 <= maxSize) {
            val element = create()
            this@editor.add(element)
            // Adding to visible as well shows the new row at once, without triggering the resync
            // above.
            visible.add(element)
        }
    }
}
