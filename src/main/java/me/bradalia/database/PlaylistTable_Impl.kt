/*
 * Gives access to playlists. Write methods wrap PlaylistTableImplLambda with a classId and run it
 * through performBlocking as a blocking write transaction, and read methods return Room flows. The
 * four adapters are public fields because the lambda reads them from this instance; init sets them
 * before any method can run.
 */
package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking

import app.ixtevik.database.models.Playlist

import it.eltavan.rimusic.enums.PlaylistSortBy
import it.eltavan.rimusic.enums.SortOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public class PlaylistTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfPlaylist: SongTableImplClosure

  public val __insertAdapterOfPlaylist_1: SongTableImplClosure

  public val __deleteAdapterOfPlaylist: SongTableImplClosure2

  public val __updateAdapterOfPlaylist: SongTableImplClosure2

  init {
    this.__db = __db
    this.__insertAdapterOfPlaylist = SongTableImplClosure(8)
    this.__insertAdapterOfPlaylist_1 = SongTableImplClosure(9)
    this.__deleteAdapterOfPlaylist = SongTableImplClosure2(7)
    this.__updateAdapterOfPlaylist = SongTableImplClosure2(8)
  }

  public fun allAsPreview(): Flow<*> {
    // Watching SongPlaylistMap as well as Playlist makes previews re-emit when songs are added to
    // or removed from a playlist, not only when playlists change.
    return createFlow(__db, false, arrayOf<String>("SongPlaylistMap", "Playlist"), PlaylistTableAllAsPreviewLambda(11))
  }

  /**
   * classId 2 returns the adapter's id typed as Any; casting to Number before toLong accepts
   * either a boxed Int or a boxed Long.
   */
  public fun insert(playlist: Playlist): Long = (performBlocking(__db, false, true, PlaylistTableImplLambda(this, playlist, 2)) as Number).toLong()

  public fun insertIgnore(playlist: Playlist) { performBlocking(__db, false, true, PlaylistTableImplLambda(this, playlist, 0)) }

  public fun update(playlist: Playlist): Int = performBlocking(__db, false, true, PlaylistTableImplLambda(this, playlist, 1)) as Int

  /**
   * classId 3 falls through to the lambda's delete branch.
   */
  public fun delete(playlist: Playlist): Int = performBlocking(__db, false, true, PlaylistTableImplLambda(this, playlist, 3)) as Int

  public fun sortPreviews(sortBy: PlaylistSortBy, sortOrder: SortOrder): Flow<*> = flow {
    // Each database emission of previews is sorted in memory and emitted once.
    allAsPreview().collect { value ->
      when (sortBy) {
        PlaylistSortBy.Name -> PlaylistTableSortPreviewsByNameEmit(this, value, sortOrder)
        PlaylistSortBy.SongCount -> PlaylistTableSortPreviewsBySongCountEmit(this, value, sortOrder)
        // No sort key is applied here, so previews keep query order before sortOrder.applyTo.
        PlaylistSortBy.DateAdded -> PlaylistTableSortPreviewsEmit(this, value, sortOrder)
      }
    }
  }

  public fun findById(id: Long): Flow<*> {
    return createFlow(__db, false, arrayOf<String>("Playlist"), PlaylistTableFindByIdLambda(id, 8))
  }
}
