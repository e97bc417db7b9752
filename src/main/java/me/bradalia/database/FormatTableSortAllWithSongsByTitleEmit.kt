package me.bradalia.database

import kotlinx.coroutines.flow.FlowCollector

@SuppressWarnings("unused")
public suspend fun FormatTableSortAllWithSongsByTitleEmit(
    collector: FlowCollector<Any?>
): Unit = collector.emit(null)
