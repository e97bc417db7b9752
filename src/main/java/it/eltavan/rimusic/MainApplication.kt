package it.eltavan.rimusic

import android.app.Application
import app.ixtevik.android.Preferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import me.bradalia.internal.InnertubeImpl

/**
 * The application. It builds the singleton component over its own context and is the handle
 * that Dependencies hands out.
 */
class MainApplication : Application() {
    /** Built on first use; activities and services reach their components through it. */
    val singletonC: DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl by lazy {
        DaggerMainApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun onCreate() {
        singletonC.injectMainApplication(this)
        super.onCreate()
        Dependencies.application = this
        Database.init(this)
        InnertubeImpl.language = Preferences.LANGUAGE.value
    }
}
