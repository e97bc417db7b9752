// Stand-in for Jetpack Compose ui vector graphics: an ImageVector, known by its name.
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String) {
    override fun toString() = name
}
