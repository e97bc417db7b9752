package io.ktor.http

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs

/**
 * Merged one-argument lambdas. classId 19 is a pager's page effect, a graphics layer block: while the
 * pages are swiped the page fades and shrinks a little, the more the further it is from rest.
 * Other ids ignore their argument.
 */
class CodecsLambda1(private val classId: Int, private val captured: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (classId != 19) return
        val scope = p1 as GraphicsLayerScope
        val offset = abs((captured as PagerState).currentPageOffsetFraction).coerceAtMost(1f)
        scope.alpha = 1f - offset / 2
        scope.scaleX = 1f - offset / 10
        scope.scaleY = 1f - offset / 10
    }
}
