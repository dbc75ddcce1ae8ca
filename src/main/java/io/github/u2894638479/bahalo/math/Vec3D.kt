/*
 * An immutable double-precision point. plus returns a shifted copy, and toVec3d converts it to
 * Minecraft's Vec3d.
 */
package io.github.u2894638479.bahalo.math

import net.minecraft.util.math.Vec3d

data class Vec3D(val x: Double, val y: Double, val z: Double) {
    fun plus(dx: Double, dy: Double, dz: Double) = Vec3D(x + dx, y + dy, z + dz)

    fun toVec3d() = Vec3d(x, y, z)
}
