// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.client.render.block.entity

import net.minecraft.block.entity.BeaconBlockEntity
import net.minecraft.block.entity.BlockEntity
import net.minecraft.block.entity.BlockEntityType
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.util.math.MatrixStack
import net.minecraft.util.math.Vec3d
import org.joml.Vector3f

interface BlockEntityRenderer<T : BlockEntity> {
    fun render(entity: T, tickDelta: Float, matrices: MatrixStack, vertexConsumers: VertexConsumerProvider, light: Int, overlay: Int)
    fun getRenderDistance() = 64
    /**
     * Always true in this stub; Minecraft's default checks the block's centre against
     * getRenderDistance.
     */
    fun isInRenderDistance(blockEntity: T?, pos: Vec3d?) = true
}

fun interface BlockEntityRendererFactory<T : BlockEntity> {
    fun create(ctx: Context): BlockEntityRenderer<T>

    class Context
}

object BlockEntityRendererFactories {
    private val factories = HashMap<BlockEntityType<*>, BlockEntityRendererFactory<*>>()

    fun <T : BlockEntity> register(type: BlockEntityType<T>, factory: BlockEntityRendererFactory<T>) {
        factories[type] = factory
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : BlockEntity> get(type: BlockEntityType<T>) = factories[type] as BlockEntityRendererFactory<T>?
}

/** The game's beacon renderer: draws the beam, one piece a segment. */
open class BeaconBlockEntityRenderer(ctx: BlockEntityRendererFactory.Context?) : BlockEntityRenderer<BeaconBlockEntity> {
    /**
     * Minecraft's beacon renderer raises the render distance to 256 and checks it on x and z only.
     * This stub keeps 64 and the check that always passes.
     */
    override fun render(entity: BeaconBlockEntity, tickDelta: Float, matrices: MatrixStack, vertexConsumers: VertexConsumerProvider, light: Int, overlay: Int) {
        var yOffset = 0
        entity.beamSegments.forEachIndexed { i, segment ->
            val height = if (i == entity.beamSegments.lastIndex) 1024 else segment.height
            renderBeam(matrices, vertexConsumers, tickDelta, entity.world?.time ?: 0L, yOffset, height, segment.color)
            yOffset += segment.height
        }
    }

    companion object {
        /** Records the piece: its foot on the beam's axis, height, outer radius and colour. */
        @JvmStatic
        fun renderBeam(matrices: MatrixStack, vertexConsumers: VertexConsumerProvider, tickDelta: Float, worldTime: Long, yOffset: Int, maxY: Int, color: FloatArray) {
            val matrix = matrices.peek().positionMatrix
            val start = matrix.transformPosition(Vector3f(0.5f, yOffset.toFloat(), 0.5f))
            val radius = matrix.transformPosition(Vector3f(0.75f, yOffset.toFloat(), 0.5f)).distance(start)
            (vertexConsumers as? VertexConsumerProvider.Immediate)?.beams?.add(VertexConsumerProvider.Immediate.Beam(start, maxY, radius, color.toList()))
        }
    }
}
