/*
 * Bound property reference for RingInfo.speed: get reads the cast receiver, and set widens any
 * Number to Double before assigning it.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingInfoSpeedProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingInfo::class.java,
  "speed",
  "getSpeed()D",
  0
) {
  override fun get() = (receiver as RingInfo).speed

  override fun set(value: Any?) {
    (receiver as RingInfo).speed = (value as Number).toDouble()
  }
}
