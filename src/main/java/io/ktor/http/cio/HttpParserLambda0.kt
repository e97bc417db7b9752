package io.ktor.http.cio

import app.ixtevik.database.models.Song

/** Merged app key; ids 20 and 22: a song row's key, the song's id. */
class HttpParserLambda0(classId: Int) : (Int, Any?) -> Any {
    override fun invoke(index: Int, song: Any?): Any = (song as Song).id
}
