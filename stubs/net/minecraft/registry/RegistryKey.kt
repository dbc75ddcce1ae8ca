// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.registry

import net.minecraft.util.Identifier

class RegistryKey(val value: Identifier)
