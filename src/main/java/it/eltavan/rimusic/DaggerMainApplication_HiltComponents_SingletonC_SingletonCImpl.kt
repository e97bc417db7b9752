/*
 * Acts as the application's root container: it holds the context module and one cached provider
 * per shared object, and makes builders for the activity-retained and service scopes, all tied to
 * this instance. Providers are only assigned at construction, and nothing is built until a
 * provider's get() is first called. From then on, that provider returns the same object.
 */
package it.eltavan.rimusic

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl(
    val applicationContextModule: ApplicationContextModule
) : ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, MainApplication_GeneratedInjector {
    val singletonCImpl: DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl = this

    /**
     * lateinit with a private setter: child components and the switching provider can read it,
     * only this class assigns it, and a read before initialize() runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var provideProfilePreferencesProvider: Provider<Any>
        private set

    lateinit var providePlainPreferencesProvider: Provider<Any>
        private set

    lateinit var providesPrivatePreferencesProvider: Provider<Any>
        private set

    lateinit var providesDownloadCacheProvider: Provider<Any>
        private set

    lateinit var providesOkHttpDataSourceFactoryProvider: Provider<Any>
        private set

    lateinit var providesDownloadDataSourceProvider: Provider<Any>
        private set

    lateinit var providesDownloadHelperProvider: Provider<Any>
        private set

    lateinit var providesCacheProvider: Provider<Any>
        private set

    lateinit var providesPlayerDataSourceProvider: Provider<Any>
        private set

    lateinit var providesExoPlayerProvider: Provider<Any>
        private set

    /**
     * Runs after the field initializers above, so singletonCImpl already points at this instance
     * when the switching providers are made.
     */
    init {
        initialize()
    }

    fun retainedComponentBuilder(): DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCBuilder =
        DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCBuilder(singletonCImpl)

    fun serviceComponentBuilder(): DaggerMainApplication_HiltComponents_SingletonC_ServiceCBuilder =
        DaggerMainApplication_HiltComponents_SingletonC_ServiceCBuilder(singletonCImpl)

    // The application has no injected fields.
    override fun injectMainApplication(mainApplication: MainApplication) = Unit

    /**
     * Each provider wraps a switching-provider id in DoubleCheck. The ids are: 0 profiles prefs, 1
     * plain prefs, 2 private prefs, 3 download helper, 4 download cache, 5 download source, 6
     * network source, 7 player, 8 player source, 9 playback cache. Providers look one another up
     * only inside get(), so the assignment order here does not matter.
     */
    private fun initialize() {
        provideProfilePreferencesProvider = DoubleCheck.provider<Any>(
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(singletonCImpl, 0)
        )
        providePlainPreferencesProvider = DoubleCheck.provider<Any>(
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(singletonCImpl, 1)
        )
        providesPrivatePreferencesProvider = DoubleCheck.provider<Any>(
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(singletonCImpl, 2)
        )
        // The id, not the field, decides what gets built, so each id must match the branch that
        // returns the type consumers cast to.
        providesDownloadCacheProvider = DoubleCheck.provider<Any>(
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(singletonCImpl, 4)
        )
        providesOkHttpDataSourceFactoryProvider = DoubleCheck.provider<Any>(
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(singletonCImpl, 6)
        )
        providesDownloadDataSourceProvider = DoubleCheck.provider<Any>(
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(singletonCImpl, 5)
        )
        providesDownloadHelperProvider = DoubleCheck.provider<Any>(
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(singletonCImpl, 3)
        )
        providesCacheProvider = DoubleCheck.provider<Any>(
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(singletonCImpl, 9)
        )
        providesPlayerDataSourceProvider = DoubleCheck.provider<Any>(
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(singletonCImpl, 8)
        )
        // The first get() on this provider also builds ids 8, 4, 9, 6, 1, 0 and 2 through their
        // providers.
        providesExoPlayerProvider = DoubleCheck.provider<Any>(
            DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(singletonCImpl, 7)
        )
    }
}
