// Stands in for activity-compose (androidx.activity.compose): setContent puts a ComposeView with
// the content on the activity, and BackHandler takes the back presses while it is enabled.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext

// The view goes straight to the window: ComponentActivity.setContentView would tag the view tree
// with the ids of the AARs' R classes, which the build does not generate.
fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    val root = findViewById<ViewGroup>(android.R.id.content)
    val view = root?.getChildAt(0) as? ComposeView ?: ComposeView(this).also { window.setContentView(it) }
    view.setContent(content)
}

private class BackCallback(enabled: Boolean, var onBack: () -> Unit) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBack()
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val callback = remember { BackCallback(enabled, onBack) }
    SideEffect {
        callback.onBack = onBack
        callback.isEnabled = enabled
    }
    var context: Context? = LocalContext.current
    while (context is ContextWrapper && context !is OnBackPressedDispatcherOwner) context = context.baseContext
    val dispatcher = (context as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher ?: return
    DisposableEffect(dispatcher) {
        dispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}
