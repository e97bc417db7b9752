/*
 * Holds the activity-retained scope, made from the singleton component, and hands out activity
 * component builders that carry both this scope and the singleton. Its retained lifecycle object
 * is made lazily, at most once per instance.
 */
package it.eltavan.rimusic

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCImpl(
    val singletonCImpl: DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl
) : ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    val activityRetainedCImpl: DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCImpl = this

    val provideActivityRetainedLifecycleProvider: Provider<Any>

    init {
        // DoubleCheck caches the first result thread-safely, because the wrapped provider returns
        // a new object on each call.
        provideActivityRetainedLifecycleProvider = DoubleCheck.provider<Any>(DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCImpl_SwitchingProvider())
    }

    /**
     * Each call returns a new builder.
     */
    fun activityComponentBuilder(): DaggerMainApplication_HiltComponents_SingletonC_ActivityCBuilder =
        DaggerMainApplication_HiltComponents_SingletonC_ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
}
