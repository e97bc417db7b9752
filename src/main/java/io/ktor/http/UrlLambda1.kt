package io.ktor.http

import app.ixtevik.android.constant.Speed
import app.ixtevik.android.themed.rimusic.component.tab.Sort
import me.bradalia.component.player.PlaybackSpeed

// Menu choices; classId 2 makes the entry the sort's key, 28 plays at the chosen speed
class UrlLambda1(private val target: Any, private val choice: Any, private val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            2 -> (target as Sort).sortBy = choice as Enum<*>
            28 -> (target as PlaybackSpeed).onSet(choice as Speed)
        }
    }
}
