/*
 * Keeps one BeaconCacheMap per WorldKey, stored as JSON in the Fabric config directory. The shared
 * instance is read when the companion first initializes; load rereads it and save writes the
 * current instance back.
 */
package io.github.u2894638479.bahalo.cache

import io.github.u2894638479.bahalo.Entry
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import net.fabricmc.loader.api.FabricLoader
import java.io.File

@Serializable
@JvmInline
value class BeaconCacheMapMap(val map: MutableMap<WorldKey, BeaconCacheMap> = mutableMapOf()):Map<WorldKey, BeaconCacheMap> by map{
    companion object{
        val fileName = "${Entry.id}-beacon-cache.json"
        val filePath = FabricLoader.getInstance().configDir.resolve(fileName)
        val file get() = File(filePath.toString())

        private val json = Json {
            ignoreUnknownKeys = true
            // Map keys that encode as structured values, not only primitives, can be written and
            // read.
            allowStructuredMapKeys = true
        }

        var instance = loadInstance(); private set

        private fun loadInstance() : BeaconCacheMapMap{
            return try{
                json.decodeFromString<BeaconCacheMapMap>(file.readText())
            }catch(e:Throwable){
                Entry.logger.error("load cache failed: $e")
                Entry.logger.error("creating empty cache")
                BeaconCacheMapMap()
            }
        }
        fun load(){
            instance = loadInstance()
        }
        fun save(){
            val data = json.encodeToString(serializer(), instance)
            // writeText overwrites the whole file each time.
            file.writeText(data)
        }
    }

    // Unknown worlds get an empty cache map that is stored right away
    override fun get(key: WorldKey) = map.getOrPut(key){
        BeaconCacheMap()
    }
}
