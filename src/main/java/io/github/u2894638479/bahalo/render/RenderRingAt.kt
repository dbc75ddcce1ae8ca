/*
 * Draws one configured ring and then, recursively, its sub-rings. The outer stack sets the facing
 * and the height. An inner stack adds the ring's own spin, so that spin does not carry over to the
 * sub-rings. Each sub-ring instead gets its own cycle rotation and is pushed out by the parent's
 * radius.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.config.RingInfo
import net.minecraft.util.math.RotationAxis
import net.minecraft.util.math.Vec3d
import org.joml.Vector4f
import kotlin.math.max

fun RenderParam.renderRingAt(
    ringInfo: RingInfo,
    segments: List<ColorSampler.Segment>,
    pos: Vec3d,
    yaw:Double = 0.0,
    pitch:Double = 0.0
):Unit = stack {
    // Recursive calls pass no yaw, so each sub-ring still gets a half-turn about Y relative to its
    // parent.
    ms.multiply(RotationAxis.POSITIVE_Y.rotation(Math.PI.toFloat() - yaw.toFloat()))
    ms.multiply(RotationAxis.POSITIVE_X.rotation((-pitch).toFloat()))
    ms.translate(0.0,ringInfo.height,0.0)
    stack {
        val sides = if (ringInfo.autoSide) {
            //粗略估计屏幕渲染面积作为LOD依据
            val position = ms.peek().positionMatrix
            val result = Vector4f(0f, 0f, 0f, 1f)
            result.mul(position)
            // Fewer sides as camera-space distance grows, with the distance clamped to at least
            // the radius. For example, precision 100, radius 2 and distance 20 give 100*2/20 = 10,
            // plus 10, so 20 sides.
            val distance = result.distance(0f,0f,0f,result.w).toDouble()
            (Config.instance.special.lodPrecision * ringInfo.radius / max(distance,ringInfo.radius)).toInt() + 10
        } else ringInfo.sides
        val columnSides = Config.instance.special.columnSides
        val rotation = rotation(tick,tickDelta,ringInfo.cycle)
        val color = ringInfo.sampler.sample(segments)
        ms.multiply(RotationAxis.POSITIVE_Y.rotation(rotation.toFloat()))
        if(rotation < 0) ms.scale(-1f,1f,1f)
        renderRing(ringInfo.radius,ringInfo.width,sides,columnSides){ringInfo.style.color(it,color)}
    }
    ringInfo.subRings.forEach { subRing ->
        stack {
            val rotation = rotation(tick,tickDelta,subRing.cycle)
            ms.multiply(RotationAxis.POSITIVE_Y.rotation(rotation.toFloat()))
            // The 0.01 lift places the sub-ring slightly above the parent's plane.
            ms.translate(0.0, 0.01, ringInfo.radius)
            renderRingAt(subRing.ringInfo,segments,pos)
        }
    }
}
