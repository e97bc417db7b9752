/*
 * Holds the singleton component and makes a new ActivityRetainedCImpl over it each time build() is
 * called; nothing has to be set first.
 */
package it.eltavan.rimusic

/**
 * Builds the activity-retained component under the singleton component.
 */
class DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCBuilder(
    val singletonCImpl: DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl
) {
    fun build(): DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCImpl =
        DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCImpl(singletonCImpl)
}
