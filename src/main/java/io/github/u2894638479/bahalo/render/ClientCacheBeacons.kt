package io.github.u2894638479.bahalo.render

import net.minecraft.client.MinecraftClient
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.world.World

/**
 * A client side entity that follows the player, so that its renderer, which draws the cached
 * beacons, is never culled.
 */
class ClientCacheBeacons(type: EntityType<*>, world: World) : Entity(type, world) {
    override fun tick() {
        MinecraftClient.getInstance().player?.let { setPosition(it.pos) }
    }
}
