/*
 * Keeps one shared Config, read from a JSON file in the Fabric config directory and written back
 * by save, and both paths run check.
 */
package io.github.u2894638479.bahalo.config

import io.github.u2894638479.bahalo.Entry
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import net.fabricmc.loader.api.FabricLoader
import java.io.File
import kotlin.io.path.pathString

@Serializable
class Config {
    val special = Special()
    val levels = BeaconLevelRings()
    val players = PlayerRings()

    /**
     * Passes special.bonus to both ring sets and returns this so load and save can chain it.
     */
    fun check() :Config{
        levels.check(special.bonus)
        players.check(special.bonus)
        return this
    }

    companion object {
        private val json = Json {
            // Keys that match no property are skipped instead of failing the decode.
            ignoreUnknownKeys = true
            prettyPrint = true
        }
        val fileName = Entry.id + "-config.json"
        val filePath = FabricLoader.getInstance().configDir.resolve(fileName)
        val file get() = File(filePath.pathString)
        /**
         * Loaded when the companion is first initialized and replaced only by load.
         */
        var instance = loadInstance()
            private set
        private fun loadInstance(): Config {
            return try { json.decodeFromString<Config>(file.readText()).check() }
            catch (e:Throwable) {
                Entry.logger.error("load config failed: $e")
                Entry.logger.error("creating empty config")
                Config()
            }
        }
        fun load(){ instance = loadInstance() }

        fun save(){
            file.writeText(json.encodeToString(instance.check()))
        }
    }
}
