package it.eltavan.rimusic

/** Members injection of the main activity, implemented by the activity component. */
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
