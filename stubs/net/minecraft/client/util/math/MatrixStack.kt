// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.client.util.math

import org.joml.Matrix4f
import org.joml.Quaternionf

class MatrixStack {
    /**
     * Only the position matrix is kept here; Minecraft's entry also keeps a normal matrix.
     */
    class Entry(val positionMatrix: Matrix4f)

    private val stack = ArrayDeque(listOf(Entry(Matrix4f())))

    fun peek() = stack.last()
    fun push() = stack.addLast(Entry(Matrix4f(peek().positionMatrix)))
    fun pop() = stack.removeLast()

    fun translate(x: Double, y: Double, z: Double) {
        peek().positionMatrix.translate(x.toFloat(), y.toFloat(), z.toFloat())
    }

    fun scale(x: Float, y: Float, z: Float) {
        peek().positionMatrix.scale(x, y, z)
    }

    fun multiply(quaternion: Quaternionf) {
        peek().positionMatrix.rotate(quaternion)
    }
}
