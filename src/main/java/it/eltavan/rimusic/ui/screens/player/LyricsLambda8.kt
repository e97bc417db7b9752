package it.eltavan.rimusic.ui.screens.player

import app.ixtevik.android.Preferences
import it.eltavan.rimusic.ui.components.MenuState

/**
 * The lyrics size menu's choices: classIds 3-7 set [preference] to the size enum's 1st-5th entry
 * (light, medium, heavy, large, custom, as the menu lists them), then close the menu.
 */
class LyricsLambda8(private val menuState: MenuState, private val preference: Preferences.Enum<*>, private val classId: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val entries = preference.value.declaringJavaClass.enumConstants
        (preference as Preferences.Enum<Enum<*>>).value = entries[classId - 3] as Enum<*>
        menuState.hide()
    }
}
