/*
 * Bundles the buffer provider, matrix stack and tick timing that the ring and beam renderers
 * share, plus a helper that scopes matrix changes to one block.
 */
package io.github.u2894638479.bahalo.render

import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.util.math.MatrixStack

class RenderParam(
    val vc:VertexConsumerProvider,
    val ms:MatrixStack,
    val tick:Long,
    val tickDelta:Double,
){
    constructor(
        vc:VertexConsumerProvider,
        ms:MatrixStack,
        tick:Long,
        tickDelta:Float,
    ) : this(vc,ms,tick,tickDelta.toDouble())
}

inline fun RenderParam.stack(block:() ->Unit) {
    try {
        ms.push()
        block()
    } finally {
        // Runs in finally, so a throwing block still leaves the matrix stack balanced.
        ms.pop()
    }
}
