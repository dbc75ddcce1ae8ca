package io.github.u2894638479.bahalo.render

import io.github.u2894638479.kotlinmcui.math.Color
import net.minecraft.client.render.LightmapTextureManager
import net.minecraft.client.render.OverlayTexture
import net.minecraft.client.render.VertexConsumer
import org.joml.Matrix4f

/** One angle around a ring: its cosine, sine and colour. */
data class AngleInfo(val cos: Float, val sin: Float, val color: Color) {
    class Scope(private val consumer: VertexConsumer, private val matrix: Matrix4f) {
        /**
         * Emits the band of quads between the circle of radius r1 at height y1 and the circle of
         * radius r2 at height y2, one quad between each two neighbouring angles.
         */
        fun ring(angles: List<AngleInfo>, r1: Double, r2: Double, y1: Double, y2: Double) = angles.zipWithNext { a, b ->
            vertex(a, r1, y1)
            vertex(a, r2, y2)
            vertex(b, r2, y2)
            vertex(b, r1, y1)
        }

        private fun vertex(angle: AngleInfo, radius: Double, y: Double) = consumer
            .vertex(matrix, (angle.cos * radius).toFloat(), y.toFloat(), (angle.sin * radius).toFloat())
            .color(angle.color.r, angle.color.g, angle.color.b, angle.color.a)
            .texture(0f, 0f)
            .overlay(OverlayTexture.DEFAULT_UV)
            .light(LightmapTextureManager.MAX_LIGHT_COORDINATE)
            .normal(0f, 1f, 0f)
            .next()
    }
}
