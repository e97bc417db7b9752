package app.ixtevik.database.models

// One play of a song; id 0 lets the database assign it
data class Event(
    val songId: String,
    val timestamp: Long,
    val playTime: Long,
    val id: Long = 0
)
