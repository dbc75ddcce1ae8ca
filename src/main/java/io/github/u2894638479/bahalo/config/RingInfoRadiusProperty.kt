/*
 * Bound property reference for RingInfo.radius: the receiver is cast on every call, and set
 * converts any Number, such as Int 2, to 2.0.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingInfoRadiusProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingInfo::class.java,
  "radius",
  "getRadius()D",
  0
) {
  override fun get() = (receiver as RingInfo).radius

  override fun set(value: Any?) {
    (receiver as RingInfo).radius = (value as Number).toDouble()
  }
}
