// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
// The provider records what is drawn.
package net.minecraft.client.render

import net.minecraft.util.Identifier
import org.joml.Matrix4f
import org.joml.Vector3f

data class RenderLayer(val name: String) {
    companion object {
        fun getBeaconBeam(texture: Identifier, translucent: Boolean) = RenderLayer("beacon_beam($texture, translucent=$translucent)")
    }
}

class Frustum

object OverlayTexture {
    const val DEFAULT_UV = 655360
}

object LightmapTextureManager {
    const val MAX_LIGHT_COORDINATE = 15728880
}

interface VertexConsumer {
    fun vertex(matrix: Matrix4f, x: Float, y: Float, z: Float): VertexConsumer
    fun color(red: Int, green: Int, blue: Int, alpha: Int): VertexConsumer
    /**
     * Texture, overlay, light and normal are dropped in this stub, which keeps only position and
     * colour; Minecraft's consumers write them into the vertex.
     */
    fun texture(u: Float, v: Float): VertexConsumer = this
    fun overlay(uv: Int): VertexConsumer = this
    fun light(uv: Int): VertexConsumer = this
    fun normal(x: Float, y: Float, z: Float): VertexConsumer = this
    fun next()
}

fun interface VertexConsumerProvider {
    fun getBuffer(layer: RenderLayer): VertexConsumer

    /** Keeps each vertex (position after the matrix, colour r,g,b,a) per layer, and each beam piece. */
    class Immediate : VertexConsumerProvider {
        data class Vertex(val pos: Vector3f, val color: List<Int>)
        data class Beam(val start: Vector3f, val height: Int, val radius: Float, val color: List<Float>)

        val vertices = LinkedHashMap<RenderLayer, MutableList<Vertex>>()
        val beams = mutableListOf<Beam>()

        override fun getBuffer(layer: RenderLayer) = object : VertexConsumer {
            var pos = Vector3f()
            var color = listOf<Int>()
            override fun vertex(matrix: Matrix4f, x: Float, y: Float, z: Float) = apply { pos = matrix.transformPosition(Vector3f(x, y, z)) }
            override fun color(red: Int, green: Int, blue: Int, alpha: Int) = apply { color = listOf(red, green, blue, alpha) }
            override fun next() {
                vertices.getOrPut(layer) { mutableListOf() } += Vertex(pos, color)
            }
        }
    }
}
