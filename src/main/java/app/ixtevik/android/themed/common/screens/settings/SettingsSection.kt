package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import it.eltavan.rimusic.MainActivity

/** A settings section: [content] in a column inside [paddingValues], restarted through UiSettingsLambda1 [classId]. */
internal fun section(key: Int, classId: Int, paddingValues: PaddingValues, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composer.startRestartGroup(key)
    Column(Modifier.padding(paddingValues)) { content() }
    composer.endRestartGroup()?.updateScope(UiSettingsLambda1(paddingValues, changed, classId))
}

/** The player service binder of the activity showing the settings, once it is bound. */
@Composable
internal fun currentBinder() = (LocalContext.current as? MainActivity)?.binder
