// Stand-in for Fabric Loader's entrypoint interface (not served here).
package net.fabricmc.api

fun interface ClientModInitializer {
    fun onInitializeClient()
}
