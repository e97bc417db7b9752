/*
 * Edits playlists on the signed-in account. addToPlaylist posts an EditPlaylistBody with one
 * ACTION_ADD_VIDEO action per video id and reads each entry's result from EditPlaylistResponse.
 * createPlaylist goes through InnertubeImpl.request and reads the new id from the raw JSON. Both
 * run inside runCatching, so request failures and the checks below come back as a failed Result.
 */
package it.eltavan.innertube

import app.ixtevik.android.service.NetworkService
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import me.bradalia.internal.InnertubeImpl
import me.bradalia.innertube.request.body.Context

/**
 * Serialized as the request body: the default context, the target playlist and the actions in the
 * order of the video ids.
 */
@Serializable
internal data class EditPlaylistBody(val context: Context, val playlistId: String, val actions: List<Action>) {
    @Serializable
    data class Action(val action: String, val addedVideoId: String)
}

/**
 * status is checked before any result is read; playlistEditResults is empty when the field is
 * absent.
 */
@Serializable
internal data class EditPlaylistResponse(val status: String, val playlistEditResults: List<Result> = emptyList()) {
    @Serializable
    data class Result(val playlistEditVideoAddedResultData: Added? = null)

    @Serializable
    data class Added(val videoId: String, val setVideoId: String)
}

/**
 * Appends [videoIds] to the signed-in account's playlist [playlistId]; the result holds the id the
 * service gave each new entry, in the same order.
 */
suspend fun Innertube.addToPlaylist(playlistId: String, videoIds: List<String>): Result<List<String>> = runCatching {
    val response = NetworkService.client.post("browse/edit_playlist") {
        contentType(ContentType.Application.Json)
        setBody(EditPlaylistBody(InnertubeImpl.body().context, playlistId, videoIds.map { EditPlaylistBody.Action("ACTION_ADD_VIDEO", it) }))
    }.body<EditPlaylistResponse>()
    // Any status but STATUS_SUCCEEDED fails the Result, with the status in the message.
    check(response.status == "STATUS_SUCCEEDED") { "Playlist $playlistId not edited: ${response.status}" }
    // Each result is expected to carry added-video data; its setVideoId is the id of the new
    // entry.
    response.playlistEditResults.map { it.playlistEditVideoAddedResultData!!.setVideoId }
}

/** Makes a playlist named [title] on the signed-in account; the result is its id. */
suspend fun Innertube.createPlaylist(title: String): Result<String> = runCatching {
    // The response is read as a raw JSON object; without a playlistId key the !! throws and the
    // Result fails.
    InnertubeImpl.request<JsonObject>("playlist/create", InnertubeImpl.body().copy(title = title))["playlistId"]!!.jsonPrimitive.content
}
