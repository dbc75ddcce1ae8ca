/*
 * Runs each client feature end to end through the example host. reset deletes and reloads the
 * config and beacon cache files, then calls start. draw joins a world on a server and renders one
 * frame of beacons and players. Each test then checks the recorded ring vertices and beam pieces,
 * or the cache and config they leave behind. Tests set config flags before calling draw, so the
 * frame sees them.
 */
package io.github.u2894638479.bahalo

import example.beacon
import example.frame
import example.join
import example.openScreen
import example.start
import io.github.u2894638479.bahalo.cache.BeaconCache
import io.github.u2894638479.bahalo.cache.BeaconCacheMap
import io.github.u2894638479.bahalo.cache.BeaconCacheMapMap
import io.github.u2894638479.bahalo.cache.WorldKey
import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.config.RingInfo
import io.github.u2894638479.bahalo.math.Vec3L
import io.github.u2894638479.kotlinmcui.math.Color
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import kotlin.math.hypot

/** Each feature through the mod's code as the entrypoint registers it, with the example as the host. */
class FeaturesTest {
    @BeforeEach
    fun reset() {
        // Deleting the file before load leaves the defaults in Config.instance, so edits from an
        // earlier test never reach this one.
        Config.file.delete()
        Config.load()
        // The same is done for the beacon cache, so beacons cached by an earlier test cannot show
        // up in this test's frame.
        BeaconCacheMapMap.file.delete()
        BeaconCacheMapMap.load()
        start()
    }

    /**
     * The result of join is ignored; only the frame is returned. Each beacon string reads as
     * x,y,z,level followed by colour:height segments. The cache test shows this:
     * "0,0,0,1,FF0000:3" is stored at (0,0,0) with level 1 and one red segment three blocks high.
     */
    private fun draw(vararg beacons: String, players: List<String> = listOf()) =
        join("server:test.local", "minecraft:overworld", players).let { frame(beacons.map(::beacon)) }

    @Test
    fun beaconGetsTheRingsOfItsLevelAndNoneWithoutRingsOrBeam() {
        val drawn = draw("0,0,0,1,FF0000:3")
        val vertices = drawn.vertices.values.flatten()
        assertTrue(vertices.isNotEmpty())
        // A beacon at (0,0,0) has its axis at x = z = 0.5, so hypot gives each vertex's distance
        // from the axis. Every vertex must be red and lie within 0.15 of level 1's default ring
        // radius of 4.0.
        assertTrue(vertices.all { hypot(it.pos.x - 0.5, it.pos.z - 0.5) in 3.85..4.15 && it.color.take(3) == listOf(255, 0, 0) })
        assertEquals(1, drawn.beams.size)
        // Level 7 and a beacon with no segments both give no ring vertices.
        assertTrue(draw("0,0,0,7,FF0000:3").vertices.isEmpty())
        assertTrue(draw("0,0,0,1").vertices.isEmpty())
    }

    @Test
    fun clientCacheStoresTheBeaconUnderTheWorldKeyAndItsEntityDrawsIt() {
        Config.instance.special.clientCache = true
        val drawn = draw("0,0,0,1,FF0000:3")
        // The key is join's first argument split at its colon, with the dimension placed between
        // the two parts.
        val key = WorldKey("server", "minecraft:overworld", "test.local")
        val cache = BeaconCache(listOf(ColorSampler.Segment(3, Color(255, 0, 0))), 1)
        assertEquals(cache, BeaconCacheMap.get(key)[Vec3L(0, 0, 0)])
        assertTrue(drawn.vertices.isNotEmpty())
    }

    @Test
    fun equalCachedBeaconsWithinTheRadiusAreDrawnAsOne() {
        Config.instance.special.clientCache = true
        Config.instance.special.combineBeacon = true
        // The beacons at x 0 and 3 have axes at 0.5 and 3.5 and merge into one drawn at their
        // mean, 2.0. The beacon at 100 is too far away and stays alone at 100.5.
        val beams = draw("0,0,0,1,FF0000:3", "3,0,0,1,FF0000:3", "100,0,0,1,FF0000:3").beams
        assertEquals(setOf(2f, 100.5f), beams.map { it.start.x }.toSet())
        // The merged beam is drawn wider than the lone one.
        assertTrue(beams.first { it.start.x == 2f }.radius > beams.first { it.start.x == 100.5f }.radius)
    }

    @Test
    fun playerNamedInTheConfigGetsRingsAndAnotherNone() {
        Config.instance.players.map["Steve"] = mutableListOf(RingInfo(radius = 2.0))
        // Only the name decides: Alex, at the same spot but with no entry in the map, gets no
        // rings.
        assertTrue(draw(players = listOf("Steve,0,0,0")).vertices.isNotEmpty())
        assertTrue(draw(players = listOf("Alex,0,0,0")).vertices.isEmpty())
    }

    @Test
    fun screenAddsARingTypesItsRadiusAndSavesOnClose() {
        val screen = openScreen()
        // add puts a ring after level 1's default one, which is at index 0, so the new ring is the
        // one levels[1][1] reads.
        screen.click("add")
        screen.click("ring 1")
        screen.type("radius", "12.5")
        // close saves, so loading again reads the typed 12.5 back from the file.
        screen.close()
        Config.load()
        assertEquals(12.5, Config.instance.levels[1][1].radius)
    }
}
