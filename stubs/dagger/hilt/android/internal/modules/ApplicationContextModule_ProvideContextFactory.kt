// Stands in for Hilt's generated ApplicationContextModule_ProvideContextFactory (hilt-android):
// hands out the module's application context.
package dagger.hilt.android.internal.modules

import android.content.Context

object ApplicationContextModule_ProvideContextFactory {
    fun provideContext(instance: ApplicationContextModule): Context = instance.applicationContext
}
