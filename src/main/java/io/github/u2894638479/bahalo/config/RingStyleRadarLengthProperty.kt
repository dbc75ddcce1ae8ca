/*
 * Bound property reference for RingStyle.Radar.length: descriptor D marks a double getter, and set
 * turns any Number into Double.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingStyleRadarLengthProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingStyle.Radar::class.java,
  "length",
  "getLength()D",
  0
) {
  override fun get() = (receiver as RingStyle.Radar).length

  override fun set(value: Any?) {
    (receiver as RingStyle.Radar).length = (value as Number).toDouble()
  }
}
