package kotlin.coroutines



/** Merged app key; id 11: a queue row's key, its window's hash (of the window's uid and item), so a row keeps it when moved. */
class CombinedContextLambda0(classId: Int) : (Int, Any?) -> Any {
    override fun invoke(index: Int, window: Any?): Any = window.hashCode()
}
