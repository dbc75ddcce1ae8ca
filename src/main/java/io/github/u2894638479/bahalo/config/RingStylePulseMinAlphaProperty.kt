/*
 * A writable reference to a Pulse style's minAlpha, the lowest share of the colour's alpha. set
 * stores any Number as a Double.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingStylePulseMinAlphaProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingStyle.Pulse::class.java,
  "minAlpha",
  "getMinAlpha()D",
  0
) {
  override fun get() = (receiver as RingStyle.Pulse).minAlpha

  override fun set(value: Any?) {
    (receiver as RingStyle.Pulse).minAlpha = (value as Number).toDouble()
  }
}
