// Stand-in for Jetpack Compose ui-text fonts: weights, styles and families as values.
package androidx.compose.ui.text.font

data class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    companion object {
        val Thin = FontWeight(100)
        val ExtraLight = FontWeight(200)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)
    }
}

enum class FontStyle { Normal, Italic }

/** A font file from the app's resources, for one weight and style. */
data class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal, val style: FontStyle = FontStyle.Normal)

/** A family of fonts; the generic families are known by name. */
class FontFamily private constructor(val name: String, val fonts: List<Font>) {
    override fun toString() = name

    companion object {
        val Default = FontFamily("Default", emptyList())
        val SansSerif = FontFamily("SansSerif", emptyList())
        val Serif = FontFamily("Serif", emptyList())
        val Monospace = FontFamily("Monospace", emptyList())
    }

    internal constructor(fonts: List<Font>) : this("FontFamily$fonts", fonts)
}

fun FontFamily(vararg fonts: Font) = FontFamily(fonts.toList())
