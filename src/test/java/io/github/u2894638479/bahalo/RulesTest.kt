/*
 * Checks single rules without joining a world: config and cache files round trip, beam colour
 * samplers, ring styles, rotation, the list editor and the colour field. reset deletes the config
 * file before loading it, so each test starts from the defaults. The cache file is not reset here;
 * the cache test writes and reads its own key.
 */
package io.github.u2894638479.bahalo

import io.github.u2894638479.bahalo.cache.BeaconCache
import io.github.u2894638479.bahalo.cache.BeaconCacheMap
import io.github.u2894638479.bahalo.cache.BeaconCacheMapMap
import io.github.u2894638479.bahalo.cache.WorldKey
import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.config.ColorSamplerFixedRedProperty
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.config.RingInfo
import io.github.u2894638479.bahalo.config.RingStyle
import io.github.u2894638479.bahalo.config.editor
import io.github.u2894638479.bahalo.math.Vec3L
import io.github.u2894638479.bahalo.render.rotation
import io.github.u2894638479.kotlinmcui.math.Color
import io.github.u2894638479.kotlinmcui.screen.DslScreen
import net.minecraft.text.Text
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import kotlin.math.PI

class RulesTest {
    @BeforeEach
    fun reset() {
        Config.file.delete()
        Config.load()
    }

    @Test
    fun brokenConfigFileGivesTheDefaults() {
        // Setting 9.0 first proves that load replaces the instance with the defaults on an
        // unreadable file, rather than keeping the edit.
        Config.instance.levels[1][0].radius = 9.0
        Config.file.writeText("{ broken")
        Config.load()
        assertEquals(4.0, Config.instance.levels[1][0].radius)
    }

    @Test
    fun savedConfigKeepsEditsAndDropsRingsPastTheBonus() {
        Config.instance.special.bonus = 1
        // apply returns the list, so [0] is its first ring, and that ring's speed becomes -40.
        Config.instance.levels.map[2]!!.apply { repeat(6) { add(RingInfo()) } }[0].speed = -40.0
        Config.save()
        Config.load()
        // With bonus 1, level 2 comes back with 5 rings, however many were added before the save.
        assertEquals(5, Config.instance.levels[2].size)
        // The speed of -40.0 reads back as a cycle of -40.
        assertEquals(-40L, Config.instance.levels[2][0].cycle)
    }

    @Test
    fun cacheFileKeepsABeaconUnderItsWorldKey() {
        val key = WorldKey("local", "minecraft:the_nether", "saves/w")
        val cache = BeaconCache(listOf(ColorSampler.Segment(2, Color(1, 2, 3))), 3)
        // The negative y checks that signed positions survive the save and load.
        BeaconCacheMap.get(key)[Vec3L(1, -2, 3)] = cache
        BeaconCacheMapMap.save()
        BeaconCacheMapMap.load()
        assertEquals(cache, BeaconCacheMap.get(key)[Vec3L(1, -2, 3)])
    }

    @Test
    fun samplersGiveTheBeamColourAtTheirHeightOrTheirOwn() {
        val red = Color(255, 0, 0)
        val blue = Color(0, 0, 255)
        val beam = listOf(ColorSampler.Segment(3, red), ColorSampler.Segment(2, blue))
        // Segments stack up from the beam's foot. Red covers heights 0 to 2 and blue covers 3 and
        // 4. Height 9, past the top, still gets the last colour, blue.
        assertEquals(listOf(red, red, blue, blue), listOf(0, 2, 3, 9).map { ColorSampler.Sample(it).sample(beam) })
        // An empty beam gives white, and a fixed sampler ignores the beam.
        assertEquals(Color(255, 255, 255), ColorSampler.Sample(0).sample(listOf()))
        assertEquals(red, ColorSampler.Fixed(red).sample(beam))
    }

    @Test
    fun stylesShapeTheAlphaAroundTheRing() {
        val pulse = RingStyle.Pulse(0.0, 1.0, 2)
        // Only alpha is checked. With 2, the pulse is 0 at 0.0, peaks at 255 a quarter of the way
        // round, and is back to 0 half way round.
        assertEquals(listOf(0, 255, 0), listOf(0.0, 0.25, 0.5).map { pulse.color(it, Color(9, 9, 9)).a })
        val radar = RingStyle.Radar(0.2, 1.0, 0.5)
        // The values fit a linear fall from 255 at 0.0 to 0.2 of 255 half way round. At 0.25 this
        // gives 0.6 × 255 = 153. At 0.75, past half way, it stays at 0.2 × 255 = 51.
        assertEquals(listOf(255, 153, 51), listOf(0.0, 0.25, 0.75).map { radar.color(it, Color(9, 9, 9)).a })
    }

    @Test
    fun rotationTurnsOncePerCycleBothWaysAndNotAtZero() {
        // 30 ticks plus 0.5 is 30.5, which is 10.5 ticks into a 20 tick cycle, so the result is
        // 10.5/20 of a full turn.
        assertEquals(10.5 / 20 * 2 * PI, rotation(30, 0.5, 20), 1e-9)
        // 5 ticks are a quarter of a 20 tick cycle. The negative cycle turns the other way, giving
        // -π/2.
        assertEquals(-PI / 2, rotation(5, 0.0, -20), 1e-9)
        // A cycle of 0 gives no rotation, whatever the tick.
        assertEquals(0.0, rotation(5, 0.5, 0))
        // (3, -4, 0) from the origin forms the 3-4-5 triangle.
        assertEquals(5.0, Vec3L(0, 0, 0).distanceTo(Vec3L(3, -4, 0)))
    }

    @Test
    fun listEditorAddsUpToMaxSizeAndRemovesTheClickedEntry() {
        val list = mutableListOf("a", "b")
        // Each click draws a new frame, so the editor's elements follow the list as it changes.
        val screen = DslScreen(Text.literal("list"), null) { list.editor(maxSize = 3, create = { "c" }) {} }
        screen.click("add")
        // The second add leaves three entries, because the list is already at maxSize 3.
        screen.click("add")
        assertEquals(listOf("a", "b", "c"), list)
        // nth 1 picks the second remove element, the one for "b".
        screen.click("remove", 1)
        assertEquals(listOf("a", "c"), list)
    }

    @Test
    fun colourFieldIgnoresTextThatIsNoNumber() {
        val fixed = ColorSampler.Fixed(Color(1, 2, 3))
        // Both properties are built over the same Fixed, so their writes land in fixed.color.
        // "12a" is no number and leaves red at 1, until "40" sets it.
        ColorSamplerFixedRedProperty(fixed).setValue("12a")
        ColorSamplerFixedRedProperty(fixed).setValue("40")
        assertEquals(Color(40, 2, 3), fixed.color)
    }
}
