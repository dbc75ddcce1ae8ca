/*
 * Draws halo rings around beacons through the block-entity renderer, then lets the vanilla beacon
 * renderer draw the beam. The beam segments are first turned into color segments. When the client
 * cache setting is on, those segments are written into the per-world cache instead, and nothing is
 * drawn here. Ring drawing pushes a matrix, moves to the block center and draws one ring for each
 * entry configured for the beacon's level.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.cache.BeaconCache
import io.github.u2894638479.bahalo.cache.BeaconCacheMap
import io.github.u2894638479.bahalo.cache.BeaconCacheMapMap
import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.math.Vec3L
import io.github.u2894638479.kotlinmcui.math.Color
import net.minecraft.block.entity.BeaconBlockEntity
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.render.block.entity.BeaconBlockEntityRenderer
import net.minecraft.client.render.block.entity.BlockEntityRendererFactory
import net.minecraft.client.util.math.MatrixStack
import net.minecraft.util.math.Vec3d

class BeaconHaloRenderer(ctx: BlockEntityRendererFactory.Context?) : BeaconBlockEntityRenderer(ctx) {

    override fun render(
        entity: BeaconBlockEntity,
        tickDelta: Float,
        matrices: MatrixStack,
        vertexConsumers: VertexConsumerProvider,
        light: Int,
        overlay: Int
    ) {
        if (entity.beamSegments.isEmpty()) return
        // Each beam segment's height and its first three color components become one sampler
        // segment.
        val segments = entity.beamSegments.map {
            ColorSampler.Segment(
                it.height, Color(it.color[0], it.color[1], it.color[2])
            )
        }
        // When this returns false, the vanilla beam from super.render is skipped as well.
        if (!this.shouldRender(entity, segments)) return
        val world = entity.world ?: return
        render(RenderParam(
            vertexConsumers,
            matrices,
            world.time,
            tickDelta.toDouble()
        ),entity,segments)
        super.render(entity, tickDelta, matrices, vertexConsumers, light, overlay)
    }

    fun shouldRender(entity: BeaconBlockEntity, segments: List<ColorSampler.Segment>): Boolean{
        if (Config.instance.special.clientCache) {
            val pos = Vec3L(entity.pos)
            val map = BeaconCacheMap.getCurrent() ?: return false
            val newCache = BeaconCache(segments, entity.level)
            // Saving only when the stored cache differs keeps an unchanged beacon from rewriting
            // the cache on every render call.
            if (map[pos] != newCache) {
                map[pos] = newCache
                BeaconCacheMapMap.save()
            }
            // Returns false whenever caching is on, whether or not a current map exists, so this
            // renderer draws nothing for that beacon.
            return false
        }
        return true
    }

    fun render(rp: RenderParam, entity: BeaconBlockEntity, segments: List<ColorSampler.Segment>) {
        // The pop in finally keeps the matrix stack balanced even if ring drawing throws.
        rp.ms.push()
        try {
            rp.ms.translate(0.5,0.0,0.5)
            Config.instance.levels[entity.level].forEach {
                rp.renderRingAt(it, segments, entity.pos.toCenterPos())
            }
        } finally {
            rp.ms.pop()
        }
    }

    override fun getRenderDistance(): Int = Int.MAX_VALUE

    override fun isInRenderDistance(
        beaconBlockEntity: BeaconBlockEntity?,
        vec3d: Vec3d?
    ): Boolean {
        // Distance culling is disabled: any beacon entity that is present and not removed passes,
        // and a null entity fails.
        return beaconBlockEntity?.isRemoved == false
    }
}
