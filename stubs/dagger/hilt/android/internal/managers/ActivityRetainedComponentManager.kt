// Stands in for Hilt's ActivityRetainedComponentManager (hilt-android): the entry points the
// singleton and activity-retained components implement.
package dagger.hilt.android.internal.managers

class ActivityRetainedComponentManager {
    interface ActivityRetainedComponentBuilderEntryPoint

    interface ActivityRetainedLifecycleEntryPoint
}
