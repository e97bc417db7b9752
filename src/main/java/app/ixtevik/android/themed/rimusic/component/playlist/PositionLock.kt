package app.ixtevik.android.themed.rimusic.component.playlist

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether the rows of a list keep their places: while locked, rows are not moved. */
class PositionLock {
    var isLocked by mutableStateOf(false)
}
