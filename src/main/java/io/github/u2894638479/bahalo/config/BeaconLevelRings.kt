package io.github.u2894638479.bahalo.config

import kotlinx.serialization.Serializable

/**
 * The rings of a beacon by its level; by default one ring for each of the levels 1 to 4, in the
 * beam's colour up to level 2 and in a fixed colour with a radar sweep above.
 */
@Serializable
@JvmInline
value class BeaconLevelRings(
    val map: MutableMap<Int, MutableList<RingInfo>> = (1..4).associateWithTo(mutableMapOf()) {
        val ring = RingInfo(radius = 2.0 + 2 * it)
        if (it > 2) {
            ring.sampler = ColorSampler.Fixed()
            ring.style = RingStyle.Radar()
        }
        mutableListOf(ring)
    }
) {
    /** None for a level without a list, such as the summed level of merged beacons past the last. */
    operator fun get(level: Int): List<RingInfo> = map[level] ?: emptyList()

    fun check(bonus: Int) = map.checkRings(bonus)
}
