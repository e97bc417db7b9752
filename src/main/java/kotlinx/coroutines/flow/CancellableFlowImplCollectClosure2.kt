package kotlinx.coroutines.flow

/**
 * A mapping collector of the song sort flows (ids 2, 4, 7, 12-29); each value is handed on as it
 * came.
 */
class CancellableFlowImplCollectClosure2(
    private val downstream: FlowCollector<Any?>,
    private val classId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
