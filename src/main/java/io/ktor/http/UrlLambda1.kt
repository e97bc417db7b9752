package io.ktor.http

import app.ixtevik.android.themed.rimusic.component.tab.Sort

// Menu choices; classId 2 makes the entry the sort's key
class UrlLambda1(private val target: Any, private val choice: Any, private val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            2 -> (target as Sort).sortBy = choice as Enum<*>
        }
    }
}
