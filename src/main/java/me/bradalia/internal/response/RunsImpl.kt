package me.bradalia.internal.response

import androidx.room.TransactorLambda
import kotlinx.serialization.Serializable

/**
 * Text made of runs; a run may link to a page or a track.
 */
@Serializable
data class RunsImpl(val runs: List<RunImpl> = emptyList()) {
    @Suppress("UNCHECKED_CAST")
    val text: String get() = runs.joinToString("", transform = TransactorLambda(25) as (RunImpl) -> CharSequence)

    @Serializable
    data class RunImpl(val text: String, val navigationEndpoint: EndpointImpl?)
}
