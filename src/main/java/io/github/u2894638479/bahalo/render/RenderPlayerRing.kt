/*
 * Draws every ring configured under the player's name, 1.5 blocks up, turned by the entity's yaw
 * and pitch converted from degrees to radians, with no color segments.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.config.Config
import net.minecraft.client.network.AbstractClientPlayerEntity
import kotlin.math.PI

fun RenderParam.renderPlayerRing(entity:AbstractClientPlayerEntity) = stack {
    ms.translate(0.0, 1.5,0.0)
    Config.instance.players[entity.name.string].forEach {ringInfo ->
        val yaw = entity.yaw * PI / 180.0
        val pitch = entity.pitch * PI / 180.0
        renderRingAt(ringInfo,emptyList(),entity.pos,yaw,pitch)
    }
}
