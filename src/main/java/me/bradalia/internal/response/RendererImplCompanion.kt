package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name keeps the nested path inside the music shelf response
@Serializable
@SerialName("me.bradalia.internal.response.MusicShelfRendererImpl.SubheaderImpl.RendererImpl")
data class RendererImpl(val startItems: List<ItemImpl>)
