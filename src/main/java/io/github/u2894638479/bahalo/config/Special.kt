package io.github.u2894638479.bahalo.config

import kotlinx.serialization.Serializable

@Serializable
class Special(
    /** Rings that each list may hold beyond [BASE_RINGS]. */
    var bonus: Int = 0,
    /** Stores each beacon seen and draws the stored ones of the world from any distance. */
    var clientCache: Boolean = false,
    /** Draws equal cached beacons within [combineRadius] blocks of each other as one. */
    var combineBeacon: Boolean = false,
    var combineRadius: Double = 8.0,
    /** With a ring's autoSide, its sides where it fills the view; fewer further away. */
    var lodPrecision: Double = 64.0,
    /** Sides of a ring's cross-section. */
    var columnSides: Int = 4,
) {
    companion object {
        const val BASE_RINGS = 4

        fun maxRings(bonus: Int) = BASE_RINGS + bonus
    }
}

/** Drops the rings past what [bonus] allows from each list. */
internal fun Map<*, MutableList<RingInfo>>.checkRings(bonus: Int) = values.forEach {
    if (it.size > Special.maxRings(bonus)) it.subList(Special.maxRings(bonus), it.size).clear()
}
