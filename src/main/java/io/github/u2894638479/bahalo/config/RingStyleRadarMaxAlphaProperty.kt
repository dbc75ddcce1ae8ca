/*
 * Bound property reference for RingStyle.Radar.maxAlpha: get reads the cast Radar receiver, and
 * set accepts any Number and stores its Double value.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingStyleRadarMaxAlphaProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingStyle.Radar::class.java,
  "maxAlpha",
  "getMaxAlpha()D",
  0
) {
  override fun get() = (receiver as RingStyle.Radar).maxAlpha

  override fun set(value: Any?) {
    (receiver as RingStyle.Radar).maxAlpha = (value as Number).toDouble()
  }
}
