package androidx.room.coroutines

import kotlinx.coroutines.flow.Flow

/** The name the song sort flows give their source: a flow of Room query results. */
typealias CreateFlowMapFlow = Flow<Any?>
