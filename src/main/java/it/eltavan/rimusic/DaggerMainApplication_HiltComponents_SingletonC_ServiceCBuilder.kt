/*
 * Collects a service, then builds a ServiceCImpl from the singleton component; service() has to be
 * called before build().
 */
package it.eltavan.rimusic

import android.app.Service

/**
 * Builds a service component for one service under the singleton component.
 */
class DaggerMainApplication_HiltComponents_SingletonC_ServiceCBuilder(
    val singletonCImpl: DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl
) {
    private var service: Service? = null

    fun service(service: Service): DaggerMainApplication_HiltComponents_SingletonC_ServiceCBuilder = apply {
        this.service = service
    }

    fun build(): DaggerMainApplication_HiltComponents_SingletonC_ServiceCImpl {
        // If service() was never called, this throws IllegalStateException with the message before
        // any component is made.
        checkNotNull(service) { "Service must be set" }
        return DaggerMainApplication_HiltComponents_SingletonC_ServiceCImpl(singletonCImpl)
    }
}
