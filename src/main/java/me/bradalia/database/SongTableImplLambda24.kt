/*
 * Packs two unrelated one-argument actions into one function class. A constructor chooses which
 * action runs, and the fields hold that action's inputs until invoke receives either a connection
 * or a draw scope. One action updates a song's play time and returns the changed-row count; the
 * other draws a handle image tinted with a packed color.
 */
package me.bradalia.database

import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.material3.SelectionHandleDrawer
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import androidx.room.util.getTotalChangedRows

class SongTableImplLambda24 : Function1<Any?, Any?> {

    // Selects which of the two bodies runs: 0 updates play time, 1 draws with a color filter
    val classId: Int
    val flag: Boolean
    val value: Long
    /**
     * invoke casts this back according to classId, so an argument of the wrong type throws
     * ClassCastException.
     */
    val target: Any?

    constructor(amount: Long, songId: String, flag: Boolean) {
        classId = 0
        this.flag = flag
        value = amount
        target = songId
    }

    constructor(color: Long, function: Function0<*>, flag: Boolean) {
        classId = 1
        value = color
        target = function
        this.flag = flag
    }

    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                val songId = target as String
                val connection = o as SQLiteConnection
                // Replaces the play time when the flag is 0, otherwise adds to it
                val statement: SQLiteStatement = connection.prepare("\n        UPDATE Song \n        SET totalPlayTimeMs = \n            CASE\n                WHEN ? = 0 THEN ?\n                ELSE totalPlayTimeMs + ?\n            END\n        WHERE id = ?\n    ")
                try {
                    // True binds 1 (add) and false binds 0 (replace). With 5000 stored and a value
                    // of 2000, true gives 7000 and false gives 2000. The value is bound twice
                    // because each CASE branch has its own placeholder.
                    statement.bindLong(1, if (flag) 1 else 0)
                    statement.bindLong(2, value)
                    statement.bindLong(3, value)
                    statement.bindText(4, songId)
                    statement.step()
                    // A result of 0 means no row had that id.
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            else -> {
                val function = target as Function0<*>
                val scope = o as CacheDrawScope

                // Image to be drawn
                val bitmap = scope.createHandleImage(scope.size.width / 2.0f)
                // toULong keeps the Long's bits unchanged, so the packed color is rebuilt exactly.
                // SrcIn paints that color only where the image has coverage.
                val colorFilter = BlendModeColorFilter(Color(value.toULong()), BlendMode.SrcIn)
                return scope.onDrawWithContent(SelectionHandleDrawer(function, flag, bitmap, colorFilter))
            }
        }
    }
}
