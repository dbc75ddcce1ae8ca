/*
 * Hooks the start of PlayerEntityRenderer.render to draw rings for that player before the player
 * is drawn. The handler packs the vertex consumers, matrices, the world's time and the tick delta
 * into a RenderParam and hands the player to renderPlayerRing.
 */
package io.github.u2894638479.bahalo.mixin

import io.github.u2894638479.bahalo.render.RenderParam
import io.github.u2894638479.bahalo.render.renderPlayerRing
import net.minecraft.client.network.AbstractClientPlayerEntity
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.render.entity.PlayerEntityRenderer
import net.minecraft.client.util.math.MatrixStack
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

@Mixin(PlayerEntityRenderer::class)
class PlayerEntityRendererMixin {
    /** Draws the player's rings with the matrices at that player. */
    @Inject(
        method = ["render(Lnet/minecraft/client/network/AbstractClientPlayerEntity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V"],
        at = [At("HEAD")]
    )
    /**
     * yaw and light are here to match the target's signature but go unused. ci is never cancelled,
     * so the normal player rendering still follows.
     */
    fun renderPlayerRings(
        player: AbstractClientPlayerEntity,
        yaw: Float,
        tickDelta: Float,
        matrices: MatrixStack,
        vertexConsumers: VertexConsumerProvider,
        light: Int,
        ci: CallbackInfo
    ) = RenderParam(vertexConsumers, matrices, player.world.time, tickDelta).renderPlayerRing(player)
}
