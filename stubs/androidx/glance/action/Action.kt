// Stand-in for Jetpack Glance actions: a click runs the lambda on the widget's node.
package androidx.glance.action

import androidx.compose.foundation.clickable
import androidx.glance.GlanceModifier

fun GlanceModifier.clickable(onClick: () -> Unit): GlanceModifier = then(GlanceModifier.Chain(androidx.compose.ui.Modifier.clickable(onClick = onClick)))
