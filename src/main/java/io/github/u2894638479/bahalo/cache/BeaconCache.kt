package io.github.u2894638479.bahalo.cache

import io.github.u2894638479.bahalo.config.ColorSampler
import kotlinx.serialization.Serializable

/**
 * 信标缓存实体 (Beacon Cache Entity)
 */
@Serializable
data class BeaconCache(
    /** 缓存的颜色段数据体 */
    val segments: List<ColorSampler.Segment>,
    /** 信标层数 */
    val level: Int
)
