package it.eltavan.rimusic.ui.screens.search

import app.ixtevik.database.models.Song

/** The key of a local search result: the song's id. */
object LocalSongSearchLocalSongSearchClosure1x2x1x2 : (Any?) -> Any {
    override fun invoke(song: Any?): Any = (song as Song).id
}
