// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.text

class Text private constructor(val string: String) {
    companion object {
        fun literal(string: String) = Text(string)
    }
}
