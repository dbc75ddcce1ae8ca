/*
 * Bound property reference for RingStyle.Pulse.maxAlpha: get reads the cast Pulse receiver, and
 * set stores any Number as Double, e.g. 1 becomes 1.0.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingStylePulseMaxAlphaProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingStyle.Pulse::class.java,
  "maxAlpha",
  "getMaxAlpha()D",
  0
) {
  override fun get() = (receiver as RingStyle.Pulse).maxAlpha

  override fun set(value: Any?) {
    (receiver as RingStyle.Pulse).maxAlpha = (value as Number).toDouble()
  }
}
