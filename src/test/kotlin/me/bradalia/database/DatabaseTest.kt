package me.bradalia.database

import androidx.sqlite.driver.AndroidSQLiteDriver
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Each test opens the app's database on a new, empty file
@RunWith(RobolectricTestRunner::class)
abstract class DatabaseTest {
    @Before
    fun open() = Database.init(RuntimeEnvironment.getApplication())

    fun <T> Flow<T>.now(): T = runBlocking { first() }

    fun song(id: String, title: String = id, duration: String? = null, playTime: Long = 0) =
        Song(id, title, "artist $id", duration, null, null, playTime).also(Database.songTable::insertIgnore)

    // Reads rows through a second connection to the database file, each row's columns joined by '|'
    fun rows(sql: String): List<String> {
        val connection = AndroidSQLiteDriver().open(RuntimeEnvironment.getApplication().getDatabasePath("data.db").path)
        val stmt = connection.prepare(sql)
        return try {
            generateSequence { if (stmt.step()) (0 until stmt.getColumnCount()).joinToString("|") { stmt.getText(it) } else null }.toList()
        } finally {
            stmt.close()
            connection.close()
        }
    }

    // Waits until the transactions passed to asyncTransaction so far have run
    fun awaitWrites() {
        val done = CountDownLatch(1)
        Database.asyncTransaction { done.countDown() }
        done.await(5, TimeUnit.SECONDS)
    }
}
