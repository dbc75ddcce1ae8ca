/*
 * Bound property reference for RingStyle.Radar.minAlpha; the receiver must be a Radar for both
 * accessors, and set stores Number values as Double.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingStyleRadarMinAlphaProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingStyle.Radar::class.java,
  "minAlpha",
  "getMinAlpha()D",
  0
) {
  override fun get() = (receiver as RingStyle.Radar).minAlpha

  override fun set(value: Any?) {
    (receiver as RingStyle.Radar).minAlpha = (value as Number).toDouble()
  }
}
