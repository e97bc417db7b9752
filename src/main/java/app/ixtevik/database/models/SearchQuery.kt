/*
 * The text of one search query and its id, 0 by default.
 */
package app.ixtevik.database.models

data class SearchQuery(
    val query: String,
    val id: Long = 0
)
