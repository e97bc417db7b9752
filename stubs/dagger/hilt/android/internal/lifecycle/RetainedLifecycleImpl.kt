// Stands in for Hilt's RetainedLifecycleImpl (hilt-android): the lifecycle object an
// activity-retained component holds.
package dagger.hilt.android.internal.lifecycle

class RetainedLifecycleImpl
