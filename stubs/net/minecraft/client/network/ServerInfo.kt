// Stand-in for Minecraft 1.20.1 (Yarn names), not served here: only what this mod calls.
package net.minecraft.client.network

class ServerInfo(val name: String, val address: String, val local: Boolean)
