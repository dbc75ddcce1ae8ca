// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
// Rotations are real JOML quaternions.
package net.minecraft.util.math

import org.joml.Quaternionf

data class Vec3d(val x: Double, val y: Double, val z: Double)

data class BlockPos(val x: Int, val y: Int, val z: Int) {
    fun toCenterPos() = Vec3d(x + 0.5, y + 0.5, z + 0.5)
}

fun interface RotationAxis {
    fun rotation(rad: Float): Quaternionf

    companion object {
        val POSITIVE_X = RotationAxis { Quaternionf().rotationX(it) }
        val POSITIVE_Y = RotationAxis { Quaternionf().rotationY(it) }
    }
}
