// Stand-in for the UI library io.github.u2894638479.kotlinmcui, written from this mod's calls.
package io.github.u2894638479.kotlinmcui.functions.ui

import io.github.u2894638479.kotlinmcui.context.DslContext
import io.github.u2894638479.kotlinmcui.modifier.Modifier
import io.github.u2894638479.kotlinmcui.prop.StableRWProperty

context(ctx: DslContext)
fun Column(modifier: Modifier = Modifier, key: Any? = null, content: DslContext.() -> Unit) = ctx.child("Column", key, content)

context(ctx: DslContext)
fun Row(modifier: Modifier = Modifier, content: DslContext.() -> Unit) = ctx.child("Row", content = content)

context(ctx: DslContext)
fun Button(modifier: Modifier = Modifier, content: DslContext.() -> Unit) = ctx.child("Button", content = content)

context(ctx: DslContext)
fun Spacer(modifier: Modifier = Modifier) = ctx.child("Spacer")

class TextScope(val parts: MutableList<String> = mutableListOf()) {
    fun emit(text: String) {
        parts += text
    }
}

context(ctx: DslContext)
fun TextFlatten(modifier: Modifier = Modifier, content: TextScope.() -> Unit) =
    ctx.child("Text").apply { text = TextScope().apply(content).parts.joinToString("") }

/** A text field that shows the value and writes what is typed into it. */
context(ctx: DslContext)
fun TextField(label: String, value: StableRWProperty<String>, modifier: Modifier = Modifier) =
    ctx.child("Field").apply { text = label; field = value }
