/*
 * Mutable property reference bound to a RingInfo for height: get casts the receiver and reads it,
 * and set stores any Number as Double.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingInfoHeightProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingInfo::class.java,
  "height",
  "getHeight()D",
  0
) {
  override fun get() = (receiver as RingInfo).height

  override fun set(value: Any?) {
    (receiver as RingInfo).height = (value as Number).toDouble()
  }
}
