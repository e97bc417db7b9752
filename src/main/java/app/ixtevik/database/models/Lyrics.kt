/*
 * A song's lyrics by song id: optional fixed and synced text.
 */
package app.ixtevik.database.models

data class Lyrics(
    val songId: String,
    val fixed: String? = null,
    val synced: String? = null
)
