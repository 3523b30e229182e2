/*
 * Converts between a Cartesian rectangle and integer screen pixels. The segment setters fix the
 * visible ranges and width/height fix the pixel extents, and together they give the
 * pixels-per-unit densities that all four converters use. The y axis is flipped so that yMax lands
 * on row 0.
 */
package ru.cynoro.ui.painting

import kotlin.math.max

class CartesianPlane (xMin:Double, xMax:Double, yMin: Double, yMax:Double) {
    private var xSize: Int = 1
    private var ySize: Int = 1
    var xMin: Double = 0.0
        private set
    var xMax: Double = 0.0
        private set
    var yMin: Double = 0.0
        private set
    var yMax: Double = 0.0
        private set

    /**
     * The getter returns one less than the stored size, so assigning 800 reads back as 799, while
     * 0 or a negative value reads back as 0.
     */
    var width: Int
        get() = xSize - 1
        set(size) {
            xSize = max(1, size)
        }

    var height: Int
        get() = ySize - 1
        set(size) {
            ySize = max(1, size)
        }

    var xSegment: Pair<Double, Double>
        get() = Pair(xMin, xMax)
        set(segment) {
            // A degenerate segment is widened so the density stays finite
            val delta = if (segment.first == segment.second) 0.1 else 0.0
            xMin = segment.first - delta
            xMax = segment.second + delta
            if (xMin > xMax) {
                // Swaps the bounds, so reversed input such as (5, 1) becomes xMin 1, xMax 5.
                xMax = xMin.also { xMin = xMax }
            }
        }

    var ySegment: Pair<Double, Double>
        get() = Pair(yMin, yMax)
        set(segment) {
            // A degenerate segment is widened so the density stays finite
            val delta = if (segment.first == segment.second) 0.1 else 0.0
            yMin = segment.first - delta
            yMax = segment.second + delta
            if (yMin > yMax) {
                yMax = yMin.also { yMin = yMax }
            }
        }

    init {
        // Constructor parameters shadow the properties here, so the given bounds go through the
        // normalising setters.
        xSegment = Pair(xMin, xMax)
        ySegment = Pair(yMin, yMax)
    }

    /**
     * Pixels per unit, e.g. width 99 over [0, 10] gives 9.9; this stays 0 until width is assigned.
     */
    val xDen: Double get() = width / (xMax - xMin)

    val yDen: Double get() = height / (yMax - yMin)

    // Screen coordinates are clamped to [-size, 2 * size]
    fun xCrt2Scr(x: Double): Int {
        // With density 9.9 and xMin 0, x 5 gives 49.5, which toInt truncates to 49.
        var xScr = ((x - xMin) * xDen).toInt()
        if (xScr < -width) {
            xScr = -width
        }
        if (xScr > width * 2) {
            xScr = 2 * width
        }
        return xScr
    }

    fun xScr2Crt(x: Int): Double {
        var x = x
        if (x < -width) {
            x = -width
        }
        if (x > width * 2) {
            x = 2 * width
        }
        return x / xDen + xMin
    }

    fun yCrt2Scr(y: Double): Int {
        // Measured down from yMax, so a larger y yields a smaller row.
        var yScr = ((yMax - y) * yDen).toInt()
        if (yScr < -height) {
            yScr = -height
        }
        if (yScr > height * 2) {
            yScr = 2 * height
        }
        return yScr
    }

    fun yScr2Crt(y: Int): Double {
        var y = y
        if (y < -height) {
            y = -height
        }
        if (y > height * 2) {
            y = 2 * height
        }
        // Inverts yCrt2Scr after the same clamping.
        return yMax - y / yDen
    }
}
