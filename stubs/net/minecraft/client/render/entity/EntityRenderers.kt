// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.client.render.entity

import net.minecraft.client.render.Frustum
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.util.math.MatrixStack
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.util.Identifier
import net.minecraft.util.math.Vec3d

abstract class EntityRenderer<T : Entity>(ctx: EntityRendererFactory.Context?) {
    abstract fun getTexture(entity: T?): Identifier
    /**
     * Always true in this stub; Minecraft checks the entity's render distance and whether it is
     * inside the frustum, which is what culls it.
     */
    open fun shouldRender(entity: T?, frustum: Frustum?, x: Double, y: Double, z: Double) = true
    open fun render(entity: T, yaw: Float, tickDelta: Float, matrices: MatrixStack, vertexConsumers: VertexConsumerProvider, light: Int) {}
    open fun getPositionOffset(entity: T?, tickDelta: Float) = Vec3d(0.0, 0.0, 0.0)
}

fun interface EntityRendererFactory<T : Entity> {
    fun create(ctx: Context): EntityRenderer<T>

    class Context
}

object EntityRendererFactories {
    private val factories = HashMap<EntityType<*>, EntityRendererFactory<*>>()

    fun <T : Entity> register(type: EntityType<T>, factory: EntityRendererFactory<T>) {
        factories[type] = factory
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Entity> get(type: EntityType<T>) = factories[type] as EntityRendererFactory<T>?
}

/** Only the target of the mod's mixin; the host calls the mixin's handler. */
class PlayerEntityRenderer
