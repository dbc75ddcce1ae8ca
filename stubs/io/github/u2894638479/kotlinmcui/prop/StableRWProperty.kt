// Stand-in for the UI library io.github.u2894638479.kotlinmcui, written from this mod's calls.
package io.github.u2894638479.kotlinmcui.prop

interface StableRWProperty<T> {
    fun getValue(): T
    fun setValue(value: T)
}
