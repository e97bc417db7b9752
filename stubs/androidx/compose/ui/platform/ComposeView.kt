// Stands in for Jetpack Compose ui's Android host view and platform locals
// (androidx.compose.ui.platform). A ComposeView holds one composition; its node tree is the
// screen. It hands the content the context, configuration, view and lifecycle owner it runs in.
package androidx.compose.ui.platform

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalConfiguration = compositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }

class ComposeView(context: Context) : View(context) {
    val composition = Composition()

    fun setContent(content: @Composable () -> Unit) {
        val locals = arrayListOf<ProvidedValue<*>>(
            LocalContext provides context,
            LocalConfiguration provides resources.configuration,
            LocalView provides this,
        )
        var owner: Context? = context
        while (owner is ContextWrapper && owner !is LifecycleOwner) owner = owner.baseContext
        if (owner is LifecycleOwner) locals.add(LocalLifecycleOwner provides owner)
        composition.setContent { CompositionLocalProvider(*locals.toTypedArray(), content = content) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composition.dispose()
    }
}
