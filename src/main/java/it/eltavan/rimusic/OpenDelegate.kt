/*
 * Gives Room the schema at VERSION. createAllTables runs every SCHEMA statement, and dropAllTables
 * removes the view and each table. onValidateSchema compares each table's real column names with
 * those parsed from its CREATE statement, then checks that the view exists. onOpen hands the
 * connection to the database so change tracking can start; the other three hooks do nothing.
 */
package it.eltavan.rimusic

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates, drops and checks the schema of [DatabaseInitializer] at [VERSION].
 */
class OpenDelegate(private val db: DatabaseInitializer_Impl) : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
    override fun onCreate(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) = db.initInvalidationTracker(connection)

    /**
     * linkedMapOf keeps insertion order, so the index runs after SearchQuery and the view after
     * SongPlaylistMap, each after the table it needs.
     */
    override fun createAllTables(connection: SQLiteConnection) = SCHEMA.values.forEach(connection::execSQL)

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW IF EXISTS `SortedSongPlaylistMap`")
        // isTable leaves out the index and the view; SQLite drops a table's indexes along with the
        // table.
        SCHEMA.keys.filter(::isTable).forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    // Every table must have exactly the columns of its CREATE statement, and the view must exist
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for ((name, sql) in SCHEMA) {
            // Skips the index and the view. For Song the regex yields id, title, artistsText,
            // durationText, thumbnailUrl, likedAt and totalPlayTimeMs. PRIMARY KEY(`id`) adds
            // nothing, because a closing parenthesis follows the name rather than a space and a
            // type.
            val expected = if (isTable(name)) COLUMN.findAll(sql).map { it.groupValues[1] }.toSet() else continue
            val found = mutableSetOf<String>()
            val stmt = connection.prepare("SELECT name FROM pragma_table_info(?)")
            try {
                stmt.bindText(1, name)
                while (stmt.step()) found.add(stmt.getText(0))
            } finally {
                stmt.close()
            }
            // Compares names only; column order, types and constraints are not checked. Any
            // missing or extra column fails, and the message shows both sets.
            if (found != expected) return ValidationResult(false, "$name\n Expected: $expected\n Found: $found")
        }
        // Only the view's presence is checked; the unique index on SearchQuery is never looked at.
        val view = connection.prepare("SELECT 1 FROM sqlite_master WHERE type = 'view' AND name = 'SortedSongPlaylistMap'")
        try {
            return if (view.step()) ValidationResult(true, null) else ValidationResult(false, "SortedSongPlaylistMap view is missing")
        } finally {
            view.close()
        }
    }

    companion object {
        /**
         * Equals the target of the last automatic migration, from 21 to 22.
         */
        const val VERSION = 22
        const val IDENTITY_HASH = "5d1c0b6f3e7a4a2f9c8e1b7d6a5f4e3c"
        /**
         * Captures a backticked name that comes after an opening parenthesis or comma and optional
         * spaces, and is followed by a space and an uppercase type word.
         */
        private val COLUMN = Regex("[(,] *`(\\w+)` [A-Z]")

        /**
         * getValue throws NoSuchElementException for a name that is not in SCHEMA. CREATE VIEW and
         * CREATE UNIQUE INDEX statements both give false.
         */
        fun isTable(name: String) = SCHEMA.getValue(name).startsWith("CREATE TABLE")

        // The current schema, by table, index and view name, in the invalidation tracker's table order
        val SCHEMA: Map<String, String> = linkedMapOf(
            "Song" to "CREATE TABLE IF NOT EXISTS `Song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `artistsText` TEXT, `durationText` TEXT, `thumbnailUrl` TEXT, `likedAt` INTEGER, `totalPlayTimeMs` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "SongPlaylistMap" to "CREATE TABLE IF NOT EXISTS `SongPlaylistMap` (`songId` TEXT NOT NULL, `playlistId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `setVideoId` TEXT, `dateAdded` INTEGER, PRIMARY KEY(`songId`, `playlistId`))",
            "Playlist" to "CREATE TABLE IF NOT EXISTS `Playlist` (`name` TEXT NOT NULL, `browseId` TEXT, `isEditable` INTEGER NOT NULL, `isYoutubePlaylist` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "Artist" to "CREATE TABLE IF NOT EXISTS `Artist` (`id` TEXT NOT NULL, `name` TEXT, `thumbnailUrl` TEXT, `timestamp` INTEGER, `bookmarkedAt` INTEGER, `isYoutubeArtist` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "SongArtistMap" to "CREATE TABLE IF NOT EXISTS `SongArtistMap` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, PRIMARY KEY(`songId`, `artistId`))",
            "Album" to "CREATE TABLE IF NOT EXISTS `Album` (`id` TEXT NOT NULL, `title` TEXT, `thumbnailUrl` TEXT, `year` TEXT, `authorsText` TEXT, `shareLink` TEXT, `bookmarkedAt` INTEGER, PRIMARY KEY(`id`))",
            "SongAlbumMap" to "CREATE TABLE IF NOT EXISTS `SongAlbumMap` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`))",
            "SearchQuery" to "CREATE TABLE IF NOT EXISTS `SearchQuery` (`query` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "index_SearchQuery_query" to "CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchQuery_query` ON `SearchQuery` (`query`)",
            "QueuedMediaItem" to "CREATE TABLE IF NOT EXISTS `QueuedMediaItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaItem` BLOB, `position` INTEGER)",
            "Format" to "CREATE TABLE IF NOT EXISTS `Format` (`songId` TEXT NOT NULL, `itag` INTEGER, `mimeType` TEXT, `bitrate` INTEGER, `contentLength` INTEGER, `lastModified` INTEGER, `loudnessDb` REAL, PRIMARY KEY(`songId`))",
            "Event" to "CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playTime` INTEGER NOT NULL)",
            "Lyrics" to "CREATE TABLE IF NOT EXISTS `Lyrics` (`songId` TEXT NOT NULL, `fixed` TEXT, `synced` TEXT, PRIMARY KEY(`songId`))",
            "SortedSongPlaylistMap" to "CREATE VIEW `SortedSongPlaylistMap` AS SELECT * FROM SongPlaylistMap ORDER BY position"
        )
    }
}
