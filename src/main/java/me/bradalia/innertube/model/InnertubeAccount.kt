package me.bradalia.innertube.model

/**
 * The signed-in account, as its header shows it.
 */
data class InnertubeAccount(val name: String, val email: String?, val channelHandle: String?, val thumbnailUrl: String?)
