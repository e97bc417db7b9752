/*
 * Puts four unrelated no-argument actions behind one function type and picks one by classId, with
 * first, second and flag holding each action's inputs untyped until invoke casts them back. Branch
 * 0 builds an Appearance state from stored preferences and styles the system bars. Branch 1 stores
 * a new ExposedDropdownMenuAnchorType and reports the inverted flag. Branch 2 hands off to
 * manageDownload, and any other classId sets the light appearance of a Window's bars. Only branch
 * 0 returns a value other than Unit.
 */
package it.eltavan.rimusic

import android.content.Context
import android.view.View
import android.view.Window
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.enums.ColorPaletteName
import it.eltavan.rimusic.ui.styling.Appearance
import it.eltavan.rimusic.ui.styling.colorPaletteOf
import it.eltavan.rimusic.ui.styling.dynamicColorPaletteOf
import it.eltavan.rimusic.ui.styling.typographyOf
import it.eltavan.rimusic.utils.manageDownload
import it.eltavan.rimusic.utils.preferences

class MainActivityLambda4(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean
) : () -> Any? {

    /**
     * This constructor fixes classId at 0 and reorders its arguments so that the activity lands in
     * first and the color in second, which is what branch 0 casts them to.
     */
    constructor(activity: MainActivity, flag: Boolean, color: Preferences.Color) : this(0, activity, color, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val activity = first as MainActivity
                val color = second as Preferences.Color
                activity.preferences
                val colorPalette = Preferences.COLOR_PALETTE
                val themeMode = Preferences.THEME_MODE
                val thumbnailBorderRadius = Preferences.THUMBNAIL_BORDER_RADIUS
                val useSystemFont = Preferences.USE_SYSTEM_FONT
                val applyFontPadding = Preferences.APPLY_FONT_PADDING
                // The palette built from the stored palette name and theme mode is kept unless the
                // name is MaterialYou or CustomColor. Those rebuild it from the activity's accent
                // color or from the passed color, and every builder gets !flag.
                var palette = colorPaletteOf(colorPalette.value, themeMode.value, !flag)
                val font = Preferences.FONT
                if (colorPalette.value == ColorPaletteName.MaterialYou) {
                    palette = dynamicColorPaletteOf(Color(activity.monet.getAccentColor(activity)), !flag)
                }
                if (colorPalette.value == ColorPaletteName.CustomColor) {
                    palette = dynamicColorPaletteOf(color.value, !flag)
                }
                // The bars are styled from the final palette's isDark before the state is built,
                // so the bar contrast matches the returned Appearance.
                activity.setSystemBarAppearance(palette.isDark)
                return mutableStateOf(
                    Appearance(
                        palette,
                        typographyOf(palette.text, useSystemFont.value, applyFontPadding.value, font.value),
                        thumbnailBorderRadius.value.shape
                    )
                )
            }
            1 -> {
                val state = first as MutableState<Any?>
                val onChange = second as (Boolean) -> Any?
                state.value = ExposedDropdownMenuAnchorType()
                onChange.invoke(!flag)
                return Unit
            }
            2 -> {
                manageDownload(first as Context, second as MediaItem, flag)
                return Unit
            }
            else -> {
                val window = first as Window
                val view = second as View
                // Both bars get !flag: flag true turns their light appearance off, and flag false
                // turns it on.
                WindowInsetsControllerCompat(window, view).isAppearanceLightNavigationBars = !flag
                WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !flag
                return Unit
            }
        }
    }
}
