package io.github.u2894638479.bahalo

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import io.github.u2894638479.bahalo.config.ConfigScreen
import io.github.u2894638479.bahalo.render.BeaconHaloRenderer
import io.github.u2894638479.bahalo.render.ClientCacheBeacons
import io.github.u2894638479.bahalo.render.ClientCacheBeaconsRenderer
import net.fabricmc.api.ClientModInitializer
import net.minecraft.block.entity.BlockEntityType
import net.minecraft.client.render.block.entity.BlockEntityRendererFactories
import net.minecraft.client.render.entity.EntityRendererFactories
import net.minecraft.entity.EntityType
import net.minecraft.entity.SpawnGroup
import net.minecraft.util.Identifier
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The client entrypoint and the Mod Menu entrypoint. The player rings and the cache entity's
 * spawn are hooked in by the mixins in bahalo.mixins.json.
 */
class Entry : ClientModInitializer, ModMenuApi {
    override fun onInitializeClient() {
        BlockEntityRendererFactories.register(BlockEntityType.BEACON, ::BeaconHaloRenderer)
        EntityRendererFactories.register(clientCacheBeacons, ::ClientCacheBeaconsRenderer)
    }

    override fun getModConfigScreenFactory() = ConfigScreenFactory(::ConfigScreen)

    companion object {
        const val id = "bahalo"
        val logger: Logger = LoggerFactory.getLogger(id)
        val texture = Identifier(id, "textures/blank.png")

        /** Client side only, so it stays out of the game's registry. */
        val clientCacheBeacons = EntityType.Builder.create(::ClientCacheBeacons, SpawnGroup.MISC).build("$id:client_cache_beacons")
    }
}
