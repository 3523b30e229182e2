package ru.cynoro.ui.painting

// Maps [-5, 5] x [-5, 5] onto a 201 x 101 pixel component and converts a few points.
fun main() {
    val plane = CartesianPlane(-5.0, 5.0, -5.0, 5.0)
    plane.width = 201
    plane.height = 101
    // Expect 20 x 10: 200 pixels over 10 units across, 100 pixels down.
    println("density: ${plane.xDen} x ${plane.yDen} pixels per unit")
    for ((x, y) in listOf(Pair(-5.0, 5.0), Pair(0.0, 0.0), Pair(2.5, -1.0))) {
        println("($x, $y) -> pixel (${plane.xCrt2Scr(x)}, ${plane.yCrt2Scr(y)})")
    }
    // Expect (2.5, 2.5): -5 + 150 / 20 and 5 - 25 / 10.
    println("pixel (150, 25) -> (${plane.xScr2Crt(150)}, ${plane.yScr2Crt(25)})")
}
