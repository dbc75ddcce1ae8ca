package io.github.u2894638479.bahalo.math

import kotlinx.serialization.Serializable
import net.minecraft.util.math.BlockPos
import kotlin.math.sqrt

/** A block position that can be a key in the beacon cache file. */
@Serializable
data class Vec3L(val x: Long, val y: Long, val z: Long) {
    constructor(pos: BlockPos) : this(pos.x.toLong(), pos.y.toLong(), pos.z.toLong())

    fun toVec3D() = Vec3D(x.toDouble(), y.toDouble(), z.toDouble())

    fun distanceTo(other: Vec3L): Double {
        val dx = (x - other.x).toDouble()
        val dy = (y - other.y).toDouble()
        val dz = (z - other.z).toDouble()
        return sqrt(dx * dx + dy * dy + dz * dz)
    }
}
