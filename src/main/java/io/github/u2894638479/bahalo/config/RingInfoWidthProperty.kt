/*
 * Bound property reference for RingInfo.width; a receiver that is not a RingInfo fails the cast in
 * both get and set.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingInfoWidthProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingInfo::class.java,
  "width",
  "getWidth()D",
  0
) {
  override fun get() = (receiver as RingInfo).width

  override fun set(value: Any?) {
    (receiver as RingInfo).width = (value as Number).toDouble()
  }
}
