package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
internal data class IconImpl(
    val iconType: String
)
