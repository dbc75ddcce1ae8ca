/*
 * Bound property reference for RingStyle.Pulse.count with int descriptor I; set calls toInt on any
 * Number, so 3.0 stores 3.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingStylePulseCountProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingStyle.Pulse::class.java,
  "count",
  "getCount()I",
  0
) {
  override fun get() = (receiver as RingStyle.Pulse).count

  override fun set(value: Any?) {
    (receiver as RingStyle.Pulse).count = (value as Number).toInt()
  }
}
