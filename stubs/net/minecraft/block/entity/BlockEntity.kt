// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.block.entity

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

open class BlockEntity(val type: BlockEntityType<*>, val pos: BlockPos) {
    var world: World? = null
    var isRemoved = false
}

class BlockEntityType<T : BlockEntity> private constructor() {
    companion object {
        val BEACON = BlockEntityType<BeaconBlockEntity>()
    }
}

/** The host sets the level and the beam segments that the game would work out from the blocks. */
class BeaconBlockEntity(pos: BlockPos) : BlockEntity(BlockEntityType.BEACON, pos) {
    var level = 0
    val beamSegments = mutableListOf<BeamSegment>()

    class BeamSegment(val color: FloatArray, val height: Int)
}
