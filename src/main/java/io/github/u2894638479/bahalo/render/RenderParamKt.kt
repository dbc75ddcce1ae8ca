package io.github.u2894638479.bahalo.render

val RenderParam.vc get() = this.vc
val RenderParam.ms get() = this.ms
val RenderParam.tick get() = this.tick
val RenderParam.tickDelta get() = this.tickDelta

/**
 * Pops in finally so the matrix stack stays balanced even if the block throws or returns early.
 */
inline fun RenderParam.stack(block:() ->Unit) {
    try {
        ms.push()
        block.invoke()
    } finally {
        ms.pop()
    }
}
