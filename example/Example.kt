// The host's part, as Fabric and Minecraft cannot run here: calls the entrypoints that
// fabric.mod.json names, joins the world given on the command line (see README), draws one frame
// (calling the mixin handlers where they would be woven in), prints it, and drives the config screen.
package example

import io.github.u2894638479.bahalo.mixin.MinecraftClientMixin
import io.github.u2894638479.bahalo.mixin.PlayerEntityRendererMixin
import io.github.u2894638479.kotlinmcui.screen.DslScreen
import com.terraformersmc.modmenu.api.ModMenuApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.block.entity.BeaconBlockEntity
import net.minecraft.block.entity.BlockEntityType
import net.minecraft.client.MinecraftClient
import net.minecraft.client.network.AbstractClientPlayerEntity
import net.minecraft.client.network.ServerInfo
import net.minecraft.client.render.LightmapTextureManager
import net.minecraft.client.render.OverlayTexture
import net.minecraft.client.render.VertexConsumerProvider
import net.minecraft.client.render.block.entity.BlockEntityRendererFactories
import net.minecraft.client.render.block.entity.BlockEntityRendererFactory
import net.minecraft.client.render.entity.EntityRendererFactories
import net.minecraft.client.render.entity.EntityRendererFactory
import net.minecraft.client.util.math.MatrixStack
import net.minecraft.client.world.ClientWorld
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.registry.RegistryKey
import net.minecraft.server.integrated.IntegratedServer
import net.minecraft.util.Identifier
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import org.joml.Vector3f
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

/** The entrypoints that fabric.mod.json names under [key], created as Fabric does. */
fun entrypoints(key: String): List<Any> {
    // Reads fabric.mod.json from the context class loader's resources; the !! throws
    // NullPointerException when the file is not on the class path.
    val manifest = Thread.currentThread().contextClassLoader.getResource("fabric.mod.json")!!.readText()
    // Each entry under entrypoints[key] is taken as a fully qualified class name and built through
    // its no-argument constructor; a missing key throws at !!. Each call makes fresh instances, so
    // start and openScreen never share an object.
    return Json.parseToJsonElement(manifest).jsonObject["entrypoints"]!!.jsonObject[key]!!.jsonArray
        .map { Class.forName(it.jsonPrimitive.content).getDeclaredConstructor().newInstance() }
}

/**
 * frame looks up renderers by type and throws at !! when none is registered, so this must run
 * before frame.
 */
fun start() = entrypoints("client").forEach { (it as ClientModInitializer).onInitializeClient() }

/**
 * Only the first "modmenu" entrypoint is used; create(null) passes no parent screen, and the cast
 * throws if the screen is not a DslScreen.
 */
fun openScreen() = (entrypoints("modmenu").first() as ModMenuApi).getModConfigScreenFactory().create(null) as DslScreen

/** Joins [world] ("local:save folder" or "server:address") with the players "name,x,y,z,yaw"; the first is you. */
fun join(world: String, dimension: String, players: List<String>, time: Long = 0): ClientWorld {
    val client = MinecraftClient.getInstance()
    // With limit 2, later colons stay in location, so "server:host:25565" gives "host:25565". Text
    // with no colon throws on destructuring, and any type but "local" counts as a server.
    val (type, location) = world.split(":", limit = 2)
    // The save folder is resolved against the game directory, which main sets through
    // fabric.gameDir before start.
    client.server = if (type == "local") IntegratedServer(FabricLoader.getInstance().gameDir.resolve(location)) else null
    client.currentServerEntry = if (type == "local") null else ServerInfo(location, location, false)
    val (namespace, path) = dimension.split(":", limit = 2)
    val clientWorld = ClientWorld(RegistryKey(Identifier(namespace, path))).apply { this.time = time }
    // Each player needs at least name,x,y,z or the index throws, and a non-numeric coordinate
    // throws NumberFormatException. The fifth field is optional, so "Steve,0,64,0" gets yaw 0.
    players.map { it.split(",") }.mapTo(clientWorld.players) {
        AbstractClientPlayerEntity(clientWorld, it[0]).apply {
            pos = Vec3d(it[1].toDouble(), it[2].toDouble(), it[3].toDouble())
            yaw = it.getOrElse(4) { "0" }.toFloat()
        }
    }
    // Null when no players are given; frame then puts the camera at the origin.
    client.player = clientWorld.players.firstOrNull()
    client.joinWorld(clientWorld)
    // Runs the TAIL handler by hand right after joinWorld, so the cache entity is in the world
    // before its first tick.
    MinecraftClientMixin().addClientCacheBeacons(clientWorld, CallbackInfo("joinWorld", false))
    clientWorld.tickEntities()
    return clientWorld
}

/** A beacon "x,y,z,level,RRGGBB:height,..." in the joined world, with its beam segments. */
fun beacon(spec: String) = spec.split(",").let {
    BeaconBlockEntity(BlockPos(it[0].toInt(), it[1].toInt(), it[2].toInt())).apply {
        // Read from the client, so join must come first or world stays null.
        world = MinecraftClient.getInstance().world
        level = it[3].toInt()
        // Every field after the level must be "RRGGBB:height". A field with no colon throws on
        // destructuring, and segments keep the order given.
        it.drop(4).map { it.split(":") }.forEach { (hex, height) ->
            val rgb = hex.toInt(16)
            // "FF8000" parses to 16744448, giving r = 255/255 = 1.0, g = 128/255 ≈ 0.502 and b =
            // 0.0.
            val color = floatArrayOf((rgb shr 16 and 255) / 255f, (rgb shr 8 and 255) / 255f, (rgb and 255) / 255f)
            beamSegments += BeaconBlockEntity.BeamSegment(color, height.toInt())
        }
    }
}

/** One frame seen from the first player: the beacons, then the world's entities, then its players. */
fun frame(beacons: List<BeaconBlockEntity>): VertexConsumerProvider.Immediate {
    val world = MinecraftClient.getInstance().world!!
    val camera = MinecraftClient.getInstance().player?.pos ?: Vec3d(0.0, 0.0, 0.0)
    val drawn = VertexConsumerProvider.Immediate()
    val light = LightmapTextureManager.MAX_LIGHT_COORDINATE
    // Every draw gets a fresh stack moved by position minus camera, so output is camera-relative.
    // A beacon at (10,64,0) seen from (0,64,0) lands at (10,0,0).
    fun at(x: Double, y: Double, z: Double) = MatrixStack().apply { translate(x - camera.x, y - camera.y, z - camera.z) }
    val beaconRenderer = BlockEntityRendererFactories.get(BlockEntityType.BEACON)!!.create(BlockEntityRendererFactory.Context())
    beacons.forEach {
        val ms = at(it.pos.x.toDouble(), it.pos.y.toDouble(), it.pos.z.toDouble())
        beaconRenderer.render(it, 0f, ms, drawn, light, OverlayTexture.DEFAULT_UV)
    }
    // This includes the cache entity that join added.
    world.entities.forEach {
        @Suppress("UNCHECKED_CAST")
        val renderer = EntityRendererFactories.get(it.type as EntityType<Entity>)!!.create(EntityRendererFactory.Context())
        renderer.render(it, 0f, 0f, at(it.pos.x, it.pos.y, it.pos.z), drawn, light)
    }
    // Players go only through the ring handler, with each player's own yaw.
    world.players.forEach {
        val ms = at(it.pos.x, it.pos.y, it.pos.z)
        PlayerEntityRendererMixin().renderPlayerRings(it, it.yaw, 0f, ms, drawn, light, CallbackInfo("render", true))
    }
    return drawn
}

fun main(args: Array<String>) {
    // An argument with no '=' becomes a pair of the whole string twice, so "screen" yields
    // ("screen", "screen").
    val opts = args.map { it.substringBefore('=') to it.substringAfter('=') }
    fun all(name: String) = opts.filter { it.first == name }.map { it.second }
    // When a name repeats, the last value wins.
    fun one(name: String, default: String) = all(name).lastOrNull() ?: default
    // This is set before start and join, so the game directory resolves to it.
    System.setProperty("fabric.gameDir", one("dir", "run"))
    start()
    join(one("world", "local:saves/world"), one("dim", "minecraft:overworld"), all("player"), one("time", "0").toLong())
    // Beacons are built after join because beacon reads the client's world.
    val drawn = frame(all("beacon").map(::beacon))
    fun Vector3f.text() = "(%.2f, %.2f, %.2f)".format(x, y, z)
    drawn.vertices.forEach { (layer, vertices) ->
        val min = Vector3f(Float.MAX_VALUE)
        val max = Vector3f(-Float.MAX_VALUE)
        vertices.forEach { min.min(it.pos); max.max(it.pos) }
        val alphas = vertices.map { it.color[3] }
        println("${layer.name}: ${vertices.size} vertices in ${min.text()}..${max.text()}, " +
            "colours ${vertices.map { it.color.take(3) }.distinct()}, alpha ${alphas.min()}..${alphas.max()}")
    }
    drawn.beams.forEach { println("beam piece at ${it.start.text()}, height ${it.height}, radius %.2f, colour ${it.color}".format(it.radius)) }

    if (all("screen").isEmpty()) return
    val screen = openScreen()
    MinecraftClient.getInstance().setScreen(screen)
    print(screen.print())
    // "Done#2" gives ("Done", 2); with no '#' the index is 0.
    fun nth(target: String) = target.substringBefore('#') to target.substringAfter('#', "0").toInt()
    // Options are replayed in command-line order, so clicks, typing, prints and close happen in
    // the sequence given. Any other name is ignored.
    opts.forEach { (name, value) ->
        when (name) {
            "click" -> nth(value).let { (text, n) -> screen.click(text, n) }
            "type" -> nth(value.substringBefore(':')).let { (label, n) -> screen.type(label, value.substringAfter(':'), n) }
            "print" -> print(screen.print())
            "close" -> screen.close().also { println(FabricLoader.getInstance().configDir.resolve("bahalo-config.json").toFile().readText()) }
        }
    }
}
