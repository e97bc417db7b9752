/*
 * Forms the activity-level component: it keeps the singleton component for later lookups, and
 * injecting MainActivity does nothing, so building or using it has no side effects.
 */
package it.eltavan.rimusic

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

class DaggerMainApplication_HiltComponents_SingletonC_ActivityCImpl(
    val singletonCImpl: DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl,
    activityRetainedCImpl: DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCImpl
) : DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
    // The activity has no injected fields.
    override fun injectMainActivity(mainActivity: MainActivity) = Unit
}
