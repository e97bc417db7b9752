// Stands in for Hilt's ServiceComponentManager (hilt-android): its builder entry point, which the
// singleton component implements.
package dagger.hilt.android.internal.managers

class ServiceComponentManager {
    interface ServiceComponentBuilderEntryPoint
}
