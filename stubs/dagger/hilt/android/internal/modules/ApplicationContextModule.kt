// Stands in for Hilt's ApplicationContextModule (hilt-android): holds the application context
// that the singleton component's bindings are built from.
package dagger.hilt.android.internal.modules

import android.content.Context

class ApplicationContextModule(context: Context) {
    internal val applicationContext: Context = context
}
