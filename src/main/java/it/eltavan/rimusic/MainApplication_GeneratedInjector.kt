package it.eltavan.rimusic

/** Members injection of the application, implemented by the singleton component. */
interface MainApplication_GeneratedInjector {
    fun injectMainApplication(mainApplication: MainApplication)
}
