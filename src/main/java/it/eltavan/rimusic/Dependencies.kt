/*
 * Gives code outside Compose the application context through a stored MainApplication, and gives
 * composables the palette, thumbnail shape and typography of the current LocalAppearance.
 */
package it.eltavan.rimusic

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import it.eltavan.rimusic.ui.styling.ColorPalette
import it.eltavan.rimusic.ui.styling.LocalAppearance
import it.eltavan.rimusic.ui.styling.Typography

object Dependencies {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * appContext fails until then.
     */
    lateinit var application: MainApplication

    fun appContext(): Context = application.applicationContext

    @Composable
    fun colorPalette(): ColorPalette = LocalAppearance.current.colorPalette

    @Composable
    fun thumbnailShape(): Shape = LocalAppearance.current.thumbnailShape

    @Composable
    fun typography(): Typography = LocalAppearance.current.typography
}
