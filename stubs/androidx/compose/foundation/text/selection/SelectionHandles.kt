// Stand-in for Jetpack Compose foundation's selection handle image: a square bitmap of twice the
// radius holding a circle with its top-left quarter squared off.
package androidx.compose.foundation.text.selection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.math.ceil

fun CacheDrawScope.createHandleImage(radius: Float): ImageBitmap {
    val edge = 2 * ceil(radius).toInt().coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(edge, edge, Bitmap.Config.ALPHA_8)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    Canvas(bitmap).apply {
        drawCircle(edge / 2f, edge / 2f, edge / 2f, paint)
        drawRect(0f, 0f, edge / 2f, edge / 2f, paint)
    }
    return bitmap.asImageBitmap()
}
