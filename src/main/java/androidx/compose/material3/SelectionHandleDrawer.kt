package androidx.compose.material3

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws a selection handle over the content: the handle [image], tinted by [colorFilter], shows
 * while [visible] returns true. [isLeft] tells which side the handle points to.
 */
class SelectionHandleDrawer(
    private val visible: Function0<*>,
    private val isLeft: Boolean,
    private val image: ImageBitmap,
    private val colorFilter: ColorFilter
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        if (visible() == true) scope.drawImage(image, colorFilter = colorFilter)
    }
}
