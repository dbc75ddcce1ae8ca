/*
 * Wraps a mutable map from Vec3L positions to BeaconCache entries and forwards every map call to
 * it; the companion fetches the instance for a world from BeaconCacheMapMap.
 */
package io.github.u2894638479.bahalo.cache

import io.github.u2894638479.bahalo.math.Vec3L
import kotlinx.serialization.Serializable

/**
 * 按坐标存放信标缓存的可序列化映射。
 */
@Serializable
@JvmInline
value class BeaconCacheMap(
    val map: MutableMap<Vec3L, BeaconCache> = mutableMapOf()
) : MutableMap<Vec3L, BeaconCache> by map {
    companion object {
        fun get(key: WorldKey): BeaconCacheMap = BeaconCacheMapMap.instance.get(key)

        /**
         * Returns null when there is no current WorldKey; otherwise it does the same lookup as
         * get.
         */
        fun getCurrent(): BeaconCacheMap? = WorldKey.getCurrent()?.let { get(it) }
    }
}
