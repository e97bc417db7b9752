/*
 * Performs one search query write on the connection that performBlocking provides, using the
 * adapters held as public fields of SearchQueryTable_Impl. Both branches return Unit, so the
 * adapter's delete result is dropped and callers learn nothing about affected rows.
 */
package me.bradalia.database

import androidx.sqlite.SQLiteConnection

import app.ixtevik.database.models.SearchQuery

import kotlin.Unit

/**
 * [classId] 0 inserts [searchQuery], anything else deletes it.
 */
@Suppress("ClassName", "unused")
public class SearchQueryTableImplLambda public constructor(
    private val table: SearchQueryTable_Impl,
    private val searchQuery: SearchQuery,
    private val classId: Int
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (this.classId) {
            0 -> {
                this.table.__insertAdapterOfSearchQuery.insert(_connection, searchQuery)
                return Unit
            }

            else -> {
                this.table.__deleteAdapterOfSearchQuery.handle(_connection, searchQuery)
                return Unit
            }
        }
    }
}
