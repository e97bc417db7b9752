/*
 * A callback taking a PlaylistPreview that deactivates the selector with setActive(false). Every
 * classId does the same, and the argument is only cast, which throws if it is not a
 * PlaylistPreview.
 */
package it.eltavan.rimusic.ui.screens.player

import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.database.models.PlaylistPreview

class QueueLambda8(
    val selector: ItemSelector,
    val classId: Int
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        item as PlaylistPreview
        when (classId) {
            0 -> selector.setActive(false)
            1 -> selector.setActive(false)
            2 -> selector.setActive(false)
            3 -> selector.setActive(false)
            else -> selector.setActive(false)
        }
        return Unit
    }
}
