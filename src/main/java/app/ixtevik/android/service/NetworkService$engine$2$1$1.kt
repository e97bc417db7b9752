@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ixtevik.android.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Merged suspend lambdas with one receiver. classId 2 is the scroll block that stops a list's
 * scrolling: it scrolls by nothing, so running it at a scroll priority cancels the scroll in progress.
 */
class `NetworkService$engine$2$1$1`(arity: Int, completion: Continuation<Any?>?, val classId: Int) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        `NetworkService$engine$2$1$1`(2, completion as Continuation<Any?>, classId) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as `NetworkService$engine$2$1$1`).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return Unit
    }
}
