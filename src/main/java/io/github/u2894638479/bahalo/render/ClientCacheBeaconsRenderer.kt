/*
 * Draws cached beacon rings and beams from an entity that is always rendered, with its matrix
 * moved back to world coordinates. The beacon list comes from the cache map of the current world.
 * With combining on, nearby beacons with identical segments are clustered and drawn as one ring at
 * their average position, carrying their count and summed level. Nothing is drawn while the client
 * cache setting is off, and an unknown current world yields an empty list.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.Entry
import io.github.u2894638479.bahalo.cache.BeaconCache
import io.github.u2894638479.bahalo.cache.BeaconCacheMap
import io.github.u2894638479.bahalo.cache.WorldKey
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.math.Vec3D
import io.github.u2894638479.bahalo.math.Vec3L
import net.minecraft.client.render.Frustum
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.render.entity.EntityRenderer
import net.minecraft.client.render.entity.EntityRendererFactory
import net.minecraft.client.util.math.MatrixStack
import net.minecraft.entity.Entity
import net.minecraft.util.Identifier
import net.minecraft.util.math.Vec3d

class ClientCacheBeaconsRenderer (ctx: EntityRendererFactory.Context?): EntityRenderer<ClientCacheBeacons>(ctx) {
    override fun getTexture(entity: ClientCacheBeacons?): Identifier = Entry.texture
    /**
     * Always true, so the entity is never frustum-culled and the cached rings stay visible
     * wherever it is.
     */
    override fun shouldRender(entity: ClientCacheBeacons?, frustum: Frustum?, x: Double, y: Double, z: Double): Boolean = true

    override fun render(
        entity: ClientCacheBeacons,
        yaw: Float,
        tickDelta: Float,
        matrices: MatrixStack,
        vertexConsumers: VertexConsumerProvider,
        light: Int
    ) {
        val rp = RenderParam(
            vertexConsumers,
            matrices,
            tick = entity.world?.time ?: 0L,
            tickDelta.toDouble()
        )
        this.render(rp,entity)
    }

    fun render(rp: RenderParam, entity: Entity){
        if (!Config.instance.special.clientCache) return
        rp.ms.push()
        try {
            val pos = entity.getLerpedPos(rp.tickDelta.toFloat())
            // Undoing the entity's interpolated position leaves world coordinates, so rings built
            // from block positions land where the beacons are.
            rp.ms.translate(-pos.x,-pos.y,-pos.z)
            cachedBeacons().forEach{
                it.render(rp)
                it.renderBeam(rp)
            }
        } finally {
            rp.ms.pop()
        }

    }

    override fun getPositionOffset(entity: ClientCacheBeacons?, tickDelta: Float): Vec3d = Vec3d(0.0,0.0,0.0)

    private fun cachedBeacons(): List<RenderableRing>{
        val key = WorldKey.getCurrent() ?: return listOf()
        val beacons = BeaconCacheMap.get(key)
        if (!Config.instance.special.combineBeacon){
            return beacons.map {
                RenderableRing(
                    it.key.toVec3D().plus(0.5, 0.0, 0.5),
                    it.value.segments,
                    1,
                    it.value.level,
                )
            }
        }
        // Group beacons with identical segments that lie within the combine radius of each other
        val lists = ArrayList<MutableList<Map.Entry<Vec3L, BeaconCache>>>()
        // Every earlier group that holds a combinable member is joined. The first such group
        // receives the beacon, and each later one is emptied into it and removed, so one beacon
        // can bridge two groups. For example, with radius 4, beacons at x=0 and x=8 form separate
        // groups, and a third beacon at x=4 merges them into one.
        beacons.forEach { pair ->
            var list: MutableList<Map.Entry<Vec3L, BeaconCache>>? = null
            lists.removeIf { old ->
                if (old.any { shouldCombine(it,pair) }){
                    val merged = list
                    if (merged != null) {
                        merged.addAll(old)
                        return@removeIf true
                    }
                    old.add(pair)
                    list = old
                }
                false
            }
            // No group matched, so the beacon starts its own group.
            if (list == null){
                lists.add(mutableListOf(pair))
            }
        }
        return lists.map {
            if (it.size == 1){
                val (pos,cache) = it.first()
                RenderableRing(
                    pos.toVec3D().plus(0.5, 0.0, 0.5),
                    cache.segments,
                    1,
                    cache.level,
                )
            }else{
                // Member positions are averaged and shifted by half a block on x and z, while y
                // stays at the averaged block bottom. For example, blocks at x=0 and x=4 give
                // cx=2.5.
                val cx = it.map{it.key.x}.average() + 0.5
                val cy = it.map{it.key.y}.average()
                val cz = it.map{it.key.z}.average() + 0.5
                val pos = Vec3D(cx,cy,cz)
                RenderableRing(
                    pos,
                    it.first().value.segments,
                    it.size,
                    it.sumOf { it.value.level }
                )
            }
        }
    }

    private fun shouldCombine(a: Map.Entry<Vec3L, BeaconCache>, b: Map.Entry<Vec3L, BeaconCache>): Boolean{
        // The 0.001 margin lets a distance that lands exactly on the radius still count despite
        // floating-point rounding.
        return a.value.segments == b.value.segments &&
                a.key.distanceTo(b.key) <= Config.instance.special.combineRadius + 0.001
    }
}
