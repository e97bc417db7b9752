package me.bradalia.component.menu.song

import app.ixtevik.database.models.SearchQuery
import app.ixtevik.database.models.Song
import it.eltavan.innertube.Innertube
import me.bradalia.innertube.model.InnertubeSong

/**
 * The key (first constructor) or content type (second) of a lazy list's rows, by index into
 * [items]: an item's id as key, its model class as content type.
 */
class SongItemMenuGridItems private constructor(private val items: List<*>, private val isKey: Boolean) : (Int) -> Any {
    constructor(classId: Int, items: List<*>) : this(items, true)
    constructor(items: List<*>, classId: Int, unused: Boolean) : this(items, false)

    override fun invoke(index: Int): Any {
        val item = items[index]
        if (!isKey) return item?.javaClass?.name ?: "null"
        return when (item) {
            is Innertube.Item -> item.key
            is Song -> item.id
            is InnertubeSong -> item.id
            is SearchQuery -> item.id
            else -> index
        }
    }
}
