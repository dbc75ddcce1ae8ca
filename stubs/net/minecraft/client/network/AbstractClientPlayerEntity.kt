// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.client.network

import net.minecraft.client.world.ClientWorld
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.text.Text

open class AbstractClientPlayerEntity(world: ClientWorld, name: String) : Entity(EntityType.PLAYER, world) {
    override val name = Text.literal(name)
}
