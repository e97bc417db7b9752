package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController

class ControlsLambda0(
    private val controller: NavHostController,
    private val item: MediaItem,
    private val callback: () -> Unit,
    private val valueCallback: (Any?) -> Unit,
    private val enabledFirst: Boolean,
    private val enabledSecond: Boolean,
    private val enabledThird: Boolean,
    private val enabledFourth: Boolean,
    private val enabledFifth: Boolean,
    private val controlsLambdaFontList: List<Any?>,
    private val controlsText: String,
    private val rotationEnabled: Boolean,
    private val positionAndDuration: Pair<Any?, Any?>,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
    // Merged lambda id; every id recomposes Controls the same way.
    @Suppress("UNUSED_PARAMETER") classId: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, force: Int) {
        val changedFlags = AnchoredGroupPath.updateChangedFlags(this.changed or 1)
        val flags = AnchoredGroupPath.updateChangedFlags(this.changed1)
        QueueKt.Controls(
            this.controller,
            this.item,
            this.callback,
            this.valueCallback,
            this.enabledFirst,
            this.enabledSecond,
            this.enabledThird,
            this.enabledFourth,
            this.enabledFifth,
            this.controlsLambdaFontList,
            this.controlsText,
            this.rotationEnabled,
            this.positionAndDuration,
            this.modifier,
            composer,
            changedFlags,
            flags
        )
    }
}
