/*
 * Builds a ring from beacon-beam-layer quads. Around the ring, sides+1 angles each carry a cosine,
 * a sine and a color sampled by the fraction of the turn. Across the cross-section, columnSides+1
 * angles each give a radial offset and a height. Each adjacent pair of those is passed to the ring
 * scope.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.Entry
import io.github.u2894638479.kotlinmcui.math.Color
import net.minecraft.client.render.RenderLayer
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

fun RenderParam.renderRing(
    radius:Double,
    width:Double,
    sides:Int,
    columnSides:Int,
    colorBy0to1:(Double) -> Color
) {
    val sides = max(sides,0)
    val vertexConsumer = vc.getBuffer(RenderLayer.getBeaconBeam(Entry.texture,true))
    val modelMatrix = ms.peek().positionMatrix
    val angles = (0..sides).map { 2.0 * PI * it / sides }.map{AngleInfo(
        cos(it).toFloat(), sin(it).toFloat(),
        colorBy0to1(it/(2 * PI))
    )}
    val ringConsumer = AngleInfo.Scope(vertexConsumer,modelMatrix)
    // Widens the cross-section by 1/cos(PI/sides), e.g. about 1.414 for sides=4.
    val hScale = 1/cos(PI/sides)
    val columns = (0..columnSides).map { 2.0 * PI * it / columnSides }
    columns.asReversed().zipWithNext{ a, b ->
        ringConsumer.ring(angles,
            radius + width * sin(a) * hScale,radius + width * sin(b) * hScale,
            width * cos(a),width * cos(b)
        )
    }

}
