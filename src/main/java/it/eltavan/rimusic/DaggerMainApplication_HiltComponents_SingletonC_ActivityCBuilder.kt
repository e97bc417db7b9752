/*
 * Collects an activity, then builds an ActivityCImpl from the two parent components this builder
 * was created with. MainActivity.onCreate calls activity(this) and then build(), in that order.
 */
package it.eltavan.rimusic

import android.app.Activity

/**
 * Builds an activity component for one activity under its activity-retained component.
 */
class DaggerMainApplication_HiltComponents_SingletonC_ActivityCBuilder(
    val singletonCImpl: DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl,
    val activityRetainedCImpl: DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCImpl
) {
    private var activity: Activity? = null

    fun activity(activity: Activity): DaggerMainApplication_HiltComponents_SingletonC_ActivityCBuilder = apply {
        this.activity = activity
    }

    fun build(): DaggerMainApplication_HiltComponents_SingletonC_ActivityCImpl {
        // Throws IllegalStateException with this message if activity() was not called first.
        checkNotNull(activity) { "Activity must be set" }
        return DaggerMainApplication_HiltComponents_SingletonC_ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }
}
