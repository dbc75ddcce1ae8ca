/*
 * Adds the client-only cache entity to each world as MinecraftClient.joinWorld finishes, so that
 * world's entity rendering reaches ClientCacheBeaconsRenderer.
 */
package io.github.u2894638479.bahalo.mixin

import io.github.u2894638479.bahalo.Entry
import net.minecraft.client.MinecraftClient
import net.minecraft.client.world.ClientWorld
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

@Mixin(MinecraftClient::class)
class MinecraftClientMixin {
    /** Puts one cache entity into each client world that is joined. */
    @Inject(method = ["joinWorld"], at = [At("TAIL")])
    fun addClientCacheBeacons(world: ClientWorld, ci: CallbackInfo) {
        // A new entity is made on every join, so each world gets its own, added under that
        // entity's own id.
        val entity = Entry.clientCacheBeacons.create(world)
        world.addEntity(entity.id, entity)
    }
}
