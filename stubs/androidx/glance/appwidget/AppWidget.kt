// Stand-in for Jetpack Glance app widgets: the receiver is a real AppWidgetProvider; on an update
// it asks its GlanceAppWidget for each widget's content, which composes on the Compose stand-in.
// The composed node tree is the widget as the home screen would show it ([shown]).
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.ui.node.LayoutNode
import androidx.glance.GlanceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

/** A placed widget, known by its app widget id. */
data class AppWidgetId(val appWidgetId: Int) : GlanceId

abstract class GlanceAppWidget {
    /** Called for each widget to show; it calls [provideContent]. */
    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    companion object {
        private val sessions = HashMap<GlanceId, Composition>()

        /** The node tree the widget [appWidgetId] shows, or null if it shows nothing yet. */
        fun shown(appWidgetId: Int): LayoutNode? = sessions[AppWidgetId(appWidgetId)]?.root

        internal fun start(id: GlanceId, content: @Composable () -> Unit): Composition =
            Composition().also {
                sessions.remove(id)?.dispose()
                sessions[id] = it
                it.setContent(content)
            }
    }
}

/** Shows [content] as the widget's content until the session ends. */
suspend fun GlanceAppWidget.provideContent(content: @Composable () -> Unit): Nothing {
    val id = currentCoroutineContext()[SessionId]!!.id
    val composition = GlanceAppWidget.start(id, content)
    try {
        awaitCancellation()
    } finally {
        composition.dispose()
    }
}

private class SessionId(val id: GlanceId) : kotlin.coroutines.AbstractCoroutineContextElement(SessionId) {
    companion object Key : kotlin.coroutines.CoroutineContext.Key<SessionId>
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val id = AppWidgetId(appWidgetId)
            CoroutineScope(Dispatchers.Main + SessionId(id)).launch { glanceAppWidget.provideGlance(context.applicationContext, id) }
        }
    }
}
