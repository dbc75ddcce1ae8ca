/*
 * A writable reference to RingInfo.sides. numberField sees an Int here, so it accepts only text
 * that parses as a whole number.
 */
package io.github.u2894638479.bahalo.config

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RingInfoSidesProperty(receiver: Any?): MutablePropertyReference0Impl(
  receiver,
  RingInfo::class.java,
  "sides",
  "getSides()I",
  0
) {
  override fun get() = (receiver as RingInfo).sides

  /**
   * toInt truncates toward zero, so 2.9 stores 2 and -2.9 stores -2.
   */
  override fun set(value: Any?) {
    (receiver as RingInfo).sides = (value as Number).toInt()
  }
}
