package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * Text made of runs; a run may link to a page or a track.
 */
@Serializable
data class RunsImpl(val runs: List<RunImpl> = emptyList()) {
    val text: String get() = runs.joinToString("") { it.text }

    @Serializable
    data class RunImpl(val text: String, val navigationEndpoint: EndpointImpl?)
}
