package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.Composable

/** The app's switch, showing [checked]; the row around it takes the click. */
@Composable
fun Switch(checked: Boolean) = androidx.compose.material3.Switch(checked, null)
