/*
 * Models a received action as a wrapper around one append action, whose continuation items decode
 * polymorphically and default to an empty list when absent.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The append action has no default, so input lacking it fails to decode.
 */
@Serializable
@SerialName("me.bradalia.internal.response.BrowseResponseImpl.ResponseReceivedActionImpl")
data class ResponseReceivedActionImpl(
    val appendContinuationItemsAction: AppendContinuationItemsActionImpl
) {

    /**
     * Items are decoded as polymorphic Any, so each concrete item type must be registered in the
     * serializers module used for decoding.
     */
    @Serializable
    @SerialName("me.bradalia.internal.response.BrowseResponseImpl.ResponseReceivedActionImpl.AppendContinuationItemsActionImpl")
    data class AppendContinuationItemsActionImpl(
        val continuationItems: List<@Polymorphic Any> = emptyList()
    )
}
