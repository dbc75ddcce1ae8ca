/*
 * Holds a beam position, its colored segments, how many beams it merges and a level total.
 * renderBeam stacks the segments as vanilla beacon beams. render draws the rings configured for
 * totalLevel at that position.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.math.Vec3D
import net.minecraft.client.render.block.entity.BeaconBlockEntityRenderer
import kotlin.math.sqrt

class RenderableRing(
    val pos: Vec3D,
    val segments: List<ColorSampler.Segment>,
    val combineNum: Int,
    val totalLevel: Int,
) {
    fun renderBeam(rp: RenderParam) = rp.stack {
        rp.ms.translate(pos.x,pos.y,pos.z)
        // A square-root width makes the footprint area scale with combineNum; for example, 4
        // merged beams give a beam twice as wide.
        val scale = sqrt(combineNum.toFloat())
        rp.ms.scale(scale,1f,scale)
        // Applied after scaling, so the unit-wide beam stays centered on pos.
        rp.ms.translate(-0.5,0.0,-0.5)
        var yOffset = 0
        segments.forEachIndexed { index, segment ->
            val height = if(index == segments.size - 1) 1024 else segment.height
            BeaconBlockEntityRenderer.renderBeam(
                rp.ms,rp.vc,rp.tickDelta.toFloat(),rp.tick,yOffset,height,floatArrayOf(
                    (segment.color.r.toInt() and 255).toFloat() / 255f, (segment.color.g.toInt() and 255).toFloat() / 255f, (segment.color.b.toInt() and 255).toFloat() / 255f
                )
            )
            // yOffset is the running start height of the next segment.
            yOffset += segment.height
        }
    }

    fun render(rp: RenderParam) = rp.stack {
        rp.ms.translate(pos.x,pos.y,pos.z)

        val levels = Config.instance.levels[totalLevel]
        levels.forEach{rp.renderRingAt(it,segments,pos.toVec3d())}

    }
}
