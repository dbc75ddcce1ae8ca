package io.github.u2894638479.bahalo.config

import kotlinx.serialization.Serializable

/** The rings drawn around players, by player name. */
@Serializable
@JvmInline
value class PlayerRings(val map: MutableMap<String, MutableList<RingInfo>> = mutableMapOf()) {
    operator fun get(name: String): List<RingInfo> = map[name] ?: emptyList()

    fun check(bonus: Int) = map.checkRings(bonus)
}
