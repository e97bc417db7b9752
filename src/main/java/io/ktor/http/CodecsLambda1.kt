package io.ktor.http

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs

/** Merged one-argument blocks; classId 19 is a pager's page effect: the page fades as it slides away. */
class CodecsLambda1(private val classId: Int, private val captured: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (classId == 19) (p1 as GraphicsLayerScope).alpha = 1f - abs((captured as PagerState).currentPageOffsetFraction)
    }
}
