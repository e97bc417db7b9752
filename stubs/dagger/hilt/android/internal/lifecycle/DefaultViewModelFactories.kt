// Stands in for Hilt's DefaultViewModelFactories (hilt-android): the activity entry point an
// activity component implements.
package dagger.hilt.android.internal.lifecycle

class DefaultViewModelFactories {
    interface ActivityEntryPoint
}
