/*
 * Draws the picker for one enum preference. It finds the enum's constants from the preference's
 * default value and draws one row per constant. Each row writes the constant to the preference and
 * hides the menu, and it is flagged by whether that constant differs from the current value.
 * Variant 1 inserts a toggle row for booleanPreference, and a Cancel row always comes last.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.components.themed.MenuEntry
import me.bradalia.ixtevik.nightly.R

/**
 * The picker of an enum setting (LyricsLambda48): a row per value, which sets it and closes the menu;
 * variant 1 adds the switch of [booleanPreference]; Cancel closes the menu.
 */
class LyricsLambda62(
    private val menuState: MenuState,
    private val enumPreference: Preferences.Enum<*>,
    private val booleanPreference: Preferences.Boolean,
    private val variant: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = Column {
        // An enum constant with its own body belongs to an anonymous subclass, such as E$1, whose
        // enumConstants is null. Falling back to the superclass reaches the declaring enum E and
        // its constants.
        val type = enumPreference.defaultValue.javaClass
        (type.enumConstants ?: type.superclass.enumConstants).forEach { value ->
            MenuEntry(R.drawable.musical_notes, (value as Enum<*>).name, {
                (enumPreference as MutableState<Any?>).value = value
                // The write goes through a cast to MutableState, so Preferences.Enum must
                // implement it. Hiding right after means one click both saves the value and closes
                // the picker.
                menuState.hide()
            }, null, null, value != enumPreference.value, null, composer, 0, 0)
        }
        // Only variant 1 adds the toggle, and its LyricsLambda35 gets index 0 whatever the
        // preference.
        if (variant == 1) {
            MenuEntry(R.drawable.musical_notes, LyricsPreferences.names.getValue(booleanPreference.key), LyricsLambda35(menuState, booleanPreference, 0), null, null, true,
                { LyricsLambda4(booleanPreference, 1)(null) }, composer, 0, 0)
        }
        // Cancel passes the picker's variant on to LyricsLambda53.
        MenuEntry(R.drawable.close, "Cancel", LyricsLambda53(menuState, variant), null, null, true, null, composer, 0, 0)
    }
}
