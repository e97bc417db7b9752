package app.ixtevik.android.themed.common.component.settings

import androidx.compose.runtime.mutableStateOf

/** The "restart the player service" prompt: shown while a changed setting waits for a restart. */
object RestartPlayerService {
    val isActive = mutableStateOf(false)

    fun setActive(active: Boolean) {
        isActive.value = active
    }
}
