package it.eltavan.rimusic.ui.components.navigation.header

import androidx.navigation.NavHostController

/** What the top action bar (MainActivityLambda11 id 17) is composed with: the app's navigation, in [handlers]. */
class Events(val handlers: NavHostController)
