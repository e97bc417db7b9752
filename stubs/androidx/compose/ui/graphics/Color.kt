// Stand-in for Jetpack Compose ui-graphics: Color, packed like the real one (sRGB ARGB in the high
// 32 bits), with the companion colours and conversions the app calls.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong) {
    private val argb: Int get() = (value shr 32).toInt()
    val alpha: Float get() = (argb ushr 24) / 255f
    val red: Float get() = ((argb shr 16) and 0xFF) / 255f
    val green: Float get() = ((argb shr 8) and 0xFF) / 255f
    val blue: Float get() = (argb and 0xFF) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue) =
        Color(red, green, blue, alpha)

    /**
     * Gives #AARRGGBB hex in this stub, unlike Compose, which lists the red, green, blue and alpha
     * floats and the colour-space name.
     */
    override fun toString() = if (this == Unspecified) "Color.Unspecified" else "#%08X".format(argb)

    companion object {
        val Black = Color(0xFF000000.toInt())
        val DarkGray = Color(0xFF444444.toInt())
        val Gray = Color(0xFF888888.toInt())
        val LightGray = Color(0xFFCCCCCC.toInt())
        val White = Color(0xFFFFFFFF.toInt())
        val Red = Color(0xFFFF0000.toInt())
        val Green = Color(0xFF00FF00.toInt())
        val Blue = Color(0xFF0000FF.toInt())
        val Yellow = Color(0xFFFFFF00.toInt())
        val Cyan = Color(0xFF00FFFF.toInt())
        val Magenta = Color(0xFFFF00FF.toInt())
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10UL)
    }
}

fun Color(color: Int) = Color(color.toUInt().toULong() shl 32)

fun Color(color: Long) = Color(color.toInt())

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun byte(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    return Color((byte(alpha) shl 24) or (byte(red) shl 16) or (byte(green) shl 8) or byte(blue))
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF) =
    Color(((alpha and 0xFF) shl 24) or ((red and 0xFF) shl 16) or ((green and 0xFF) shl 8) or (blue and 0xFF))

fun Color.toArgb(): Int = (value shr 32).toInt()

/** Relative luminance (0 black .. 1 white) of the sRGB colour. */
fun Color.luminance(): Float {
    fun linear(c: Float) = if (c <= 0.04045f) c / 12.92f else Math.pow((c + 0.055) / 1.055, 2.4).toFloat()
    return 0.2126f * linear(red) + 0.7152f * linear(green) + 0.0722f * linear(blue)
}
