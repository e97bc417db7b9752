// Stands in for Hilt's ActivityComponentManager (hilt-android): its builder entry point, which the
// activity-retained component implements.
package dagger.hilt.android.internal.managers

class ActivityComponentManager {
    interface ActivityComponentBuilderEntryPoint
}
