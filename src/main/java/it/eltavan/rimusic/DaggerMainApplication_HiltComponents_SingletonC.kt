/*
 * Builds the root component. builder() gives a fresh Builder, which must receive an
 * ApplicationContextModule before build() passes that module to the SingletonCImpl.
 * MainApplication does this lazily, with a module over itself.
 */
package it.eltavan.rimusic

import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Entry to the singleton component: its builder takes the application context module.
 */
class DaggerMainApplication_HiltComponents_SingletonC private constructor() {
    class Builder {
        private var applicationContextModule: ApplicationContextModule? = null

        /**
         * Returns the same builder so the calls chain; a second call replaces the module set
         * before.
         */
        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder = apply {
            this.applicationContextModule = applicationContextModule
        }

        fun build(): DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl =
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl(
                checkNotNull(applicationContextModule) { "ApplicationContextModule must be set" }
            )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
