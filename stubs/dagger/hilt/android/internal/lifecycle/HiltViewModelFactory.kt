// Stands in for Hilt's HiltViewModelFactory (hilt-android): the entry point a view-model
// component implements.
package dagger.hilt.android.internal.lifecycle

class HiltViewModelFactory {
    interface ViewModelFactoriesEntryPoint
}
