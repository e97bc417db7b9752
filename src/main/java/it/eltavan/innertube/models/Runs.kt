package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

/**
 * Text made of runs; a run may link somewhere.
 */
@Serializable
data class Runs(val runs: List<Run> = emptyList()) {
    val text: String get() = runs.joinToString("") { it.text }

    @Serializable
    data class Run(val text: String, val navigationEndpoint: NavigationEndpoint?)
}
