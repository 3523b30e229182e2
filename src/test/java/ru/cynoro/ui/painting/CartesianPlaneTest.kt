/*
 * Unit tests fix how CartesianPlane maps a Cartesian rectangle onto pixels: density, conversions
 * both ways, segment changes, size limits, bound normalisation and clamping. Each test builds a
 * fresh plane.
 */
package ru.cynoro.ui.painting

import kotlin.test.Test
import kotlin.test.assertEquals

class CartesianPlaneTest {
    // [0, 10] x [-2, 2] on a 101 x 41 pixel component: 10 pixels per unit both ways
    private fun plane() = CartesianPlane(0.0, 10.0, -2.0, 2.0).apply {
        width = 101
        height = 41
    }

    @Test
    fun mapsRectangleOntoPixelGrid() {
        val plane = plane()
        // Width set to 101 reads back as 100, so 10 units over 100 pixel steps give 10 pixels per
        // unit; height 41 gives 40 / 4 = 10.
        assertEquals(100, plane.width)
        assertEquals(10.0, plane.xDen)
        assertEquals(10.0, plane.yDen)
    }

    @Test
    fun convertsCartesianToScreen() {
        val plane = plane()
        assertEquals(35, plane.xCrt2Scr(3.5))
        assertEquals(0, plane.yCrt2Scr(2.0))
        // Screen y grows downward from the top bound: (2 - 0.5) * 10 = 15.
        assertEquals(15, plane.yCrt2Scr(0.5))
    }

    @Test
    fun convertsScreenToCartesian() {
        val plane = plane()
        assertEquals(3.5, plane.xScr2Crt(35))
        assertEquals(0.5, plane.yScr2Crt(15))
        assertEquals(-2.0, plane.yScr2Crt(40))
    }

    @Test
    fun pansAndZooms() {
        val plane = plane()
        plane.xSegment = Pair(5.0, 7.0)
        plane.ySegment = Pair(0.0, 1.0)
        assertEquals(Pair(5.0, 7.0), plane.xSegment)
        assertEquals(Pair(0.0, 1.0), plane.ySegment)
        // Density becomes 100 / (7 - 5) = 50, so (6 - 5) * 50 = 50; y gives 40 / 1 = 40.
        assertEquals(50, plane.xCrt2Scr(6.0))
        assertEquals(40.0, plane.yDen)
    }

    @Test
    fun sizeBelowOneGivesZeroWidth() {
        val plane = plane()
        plane.width = -5
        plane.height = 0
        assertEquals(0, plane.width)
        assertEquals(0, plane.height)
    }

    @Test
    fun degenerateRangeIsWidenedAndReversedRangeSwapped() {
        val plane = CartesianPlane(3.0, 3.0, 5.0, 2.0)
        // Equal bounds widen by 0.1 each side.
        assertEquals(Pair(2.9, 3.1), plane.xSegment)
        assertEquals(Pair(2.0, 5.0), plane.ySegment)
        val swapped = CartesianPlane(4.0, -4.0, 1.0, 1.0)
        assertEquals(Pair(-4.0, 4.0), swapped.xSegment)
        assertEquals(Pair(0.9, 1.1), swapped.ySegment)
    }

    @Test
    fun screenCoordinatesAreClamped() {
        val plane = plane()
        // Pixels clamp to one size past either edge, x in [-100, 200] and y in [-40, 80]; pixel
        // -500 becomes -100, giving -100 / 10 = -10.
        assertEquals(-100, plane.xCrt2Scr(-50.0))
        assertEquals(200, plane.xCrt2Scr(50.0))
        assertEquals(80, plane.yCrt2Scr(-50.0))
        assertEquals(-40, plane.yCrt2Scr(50.0))
        assertEquals(-10.0, plane.xScr2Crt(-500))
        assertEquals(20.0, plane.xScr2Crt(500))
        assertEquals(6.0, plane.yScr2Crt(-500))
        assertEquals(-6.0, plane.yScr2Crt(500))
    }
}
