package it.eltavan.innertube.models.v0624.charts

import kotlinx.serialization.Serializable

/**
 * The service call a toggle menu entry makes in its default state.
 */
@Serializable
data class DefaultServiceEndpoint(val feedbackEndpoint: FeedbackEndpoint?) {
    @Serializable
    data class FeedbackEndpoint(val feedbackToken: String)
}
