/*
 * Builds a serializable key for the client's current world from its dimension id plus either the
 * integrated server's save path or the remote server address.
 */
package io.github.u2894638479.bahalo.cache

import kotlin.io.path.relativeToOrNull
import kotlinx.serialization.Serializable
import net.minecraft.client.MinecraftClient
import net.minecraft.util.WorldSavePath

@Serializable
data class WorldKey (
    val type: String,
    val dimension: String,
    val location: String,
) {
    companion object {
        fun getCurrent() : WorldKey? {
            val client = MinecraftClient.getInstance()
            // No loaded world yields a null key.
            val world = client.world ?: return null
            val dimension = world.dimensionKey.value.toString()
            val type: String
            val location: String
            val server = client.server
            // An integrated server means a local world.
            if(server != null) {
                type = "local"
                val runDirectory = client.runDirectory.toPath()
                val save = server.getSavePath(WorldSavePath.ROOT)
                // Prefer a path relative to the game directory, fall back to the absolute one
                location = save.relativeToOrNull(runDirectory)?.toString() ?: save.toString()
            } else {
                type = "server"
                // Without a server entry the literal text "null" is used, so all such worlds share
                // one key.
                location = client.currentServerEntry?.address ?: "null"
            }
            return WorldKey(type,dimension,location)
        }
    }
}
