// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.client.world

import net.minecraft.client.network.AbstractClientPlayerEntity
import net.minecraft.entity.Entity
import net.minecraft.registry.RegistryKey
import net.minecraft.world.World

class ClientWorld(dimensionKey: RegistryKey) : World(dimensionKey) {
    val entities = mutableListOf<Entity>()
    val players = mutableListOf<AbstractClientPlayerEntity>()

    fun addEntity(id: Int, entity: Entity) {
        entities += entity
    }

    fun tickEntities() = entities.forEach { it.tick() }
}
