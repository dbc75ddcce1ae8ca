/*
 * Converts ticks plus the partial tick into an angle in radians that makes one turn every
 * abs(cycleTicks) ticks, turns the other way when cycleTicks is negative, and is zero when
 * cycleTicks is zero.
 */
package io.github.u2894638479.bahalo.render

import kotlin.math.PI
import kotlin.math.abs

fun rotation(ticks:Long, tickDelta:Double, cycleTicks:Long):Double {
    if(cycleTicks == 0L) return 0.0
    val sign = if(cycleTicks > 0) 1 else -1
    val abs = abs(cycleTicks)
    return ((ticks % cycleTicks + tickDelta) / abs * 2 * PI * sign)
}
