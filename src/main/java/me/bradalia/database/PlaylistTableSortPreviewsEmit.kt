package me.bradalia.database

import kotlinx.coroutines.flow.FlowCollector

@SuppressWarnings("unused")
public suspend fun PlaylistTableSortPreviewsEmit(
    collector: FlowCollector<Any?>
): Unit = collector.emit(null)
