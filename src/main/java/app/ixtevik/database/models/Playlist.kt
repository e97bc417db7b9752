package app.ixtevik.database.models

// id 0 lets the database assign it
data class Playlist(
    val name: String,
    val browseId: String? = null,
    val isEditable: Boolean = true,
    val isYoutubePlaylist: Boolean = false,
    val id: Long = 0
)
