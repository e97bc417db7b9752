// Stand-in for Compose Multiplatform resources: in a preview, the Android context the resources
// read from is the composition's.
package org.jetbrains.compose.resources

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

/** The Android context resources are read through; set by the app's start or, in a preview, below. */
var androidContext: Context? = null

@Composable
fun PreviewContextConfigurationEffect() {
    if (LocalInspectionMode.current) androidContext = LocalContext.current
}
