// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.entity

import net.minecraft.text.Text
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World

open class Entity(val type: EntityType<*>, var world: World) {
    val id = nextId++
    var pos = Vec3d(0.0, 0.0, 0.0)
    var yaw = 0f
    var pitch = 0f
    open val name: Text get() = Text.literal("entity")

    fun setPosition(pos: Vec3d) {
        this.pos = pos
    }

    /**
     * Ignores tickDelta in this stub; Minecraft interpolates between the previous tick's position
     * and the current one.
     */
    fun getLerpedPos(tickDelta: Float) = pos

    open fun tick() {}

    private companion object {
        var nextId = 0
    }
}

class EntityType<T : Entity> private constructor(private val factory: EntityFactory<T>) {
    fun interface EntityFactory<T : Entity> {
        fun create(type: EntityType<T>, world: World): T
    }

    fun create(world: World): T = factory.create(this, world)

    class Builder<T : Entity> private constructor(private val factory: EntityFactory<T>) {
        fun build(id: String) = EntityType(factory)

        companion object {
            fun <T : Entity> create(factory: EntityFactory<T>, group: SpawnGroup) = Builder(factory)
        }
    }

    companion object {
        val PLAYER = Builder.create<Entity>({ _, _ -> error("players come from the server") }, SpawnGroup.MISC).build("player")
    }
}

enum class SpawnGroup { MISC }
