/*
 * One class serves as the body of three suspend functions of three arguments, and classId picks
 * which one runs: set a captured Boolean flag to true, run a captured slider's gesture-end action,
 * or inspect a request builder's attributes. invoke builds a fresh instance holding the captured
 * value and the caller's continuation, then calls invokeSuspend on it at once with a successful
 * Unit result. invokeSuspend does its work without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.activity.compose

import androidx.compose.material3.SliderState

import io.ktor.client.content.ProgressListener
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlin.jvm.internal.Ref

// The key ktor's body-progress plugin keeps upload listeners under (private there; keys match by name and type)
private val UploadProgressListenerAttributeKey = AttributeKey<ProgressListener>("UploadProgressListenerAttributeKey")

/**
 * Shared suspend lambda body; [classId] selects which of the merged lambdas runs.
 */
class OnBackInstanceJobLambda private constructor(
    @JvmField val classId: Int,
    @JvmField var captured: Any?,
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    // Fixes classId at 2, which reaches the else branch, and leaves captured null until the caller
    // assigns it.
    constructor(arity: Int, completion: Continuation<Any?>?) : this(2, null, arity, completion)

    // The arity is fixed at 3, matching the three parameters of invoke.
    constructor(captured: Any?, completion: Continuation<Any?>?, classId: Int) : this(classId, captured, 3, completion)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any classId other than 0 or 1 takes the request-builder path, not only 2.
        when (classId) {
            0 -> {
                val continuation = p3 as Continuation<Any?>
                val lambda = OnBackInstanceJobLambda(captured as Ref.BooleanRef, continuation, 0)
                lambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
            1 -> {
                val continuation = p3 as Continuation<Any?>
                val lambda = OnBackInstanceJobLambda(captured as SliderState, continuation, 1)
                lambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> {
                val builder = p1 as HttpRequestBuilder
                val continuation = p3 as Continuation<Any?>
                val lambda = OnBackInstanceJobLambda(3, continuation)
                // This constructor has no captured parameter, so the builder is set here before
                // invokeSuspend casts it back.
                lambda.captured = builder
                lambda.invokeSuspend(Result.success(Unit))
                // The request path returns null, while the other two paths return Unit.
                return null
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                // getOrThrow rethrows a failed result before any state is changed.
                result.getOrThrow()
                (captured as Ref.BooleanRef).element = true
                return Unit
            }
            1 -> {
                result.getOrThrow()
                (captured as SliderState).gestureEndAction.invoke()
                return Unit
            }
            else -> {
                val builder = captured as HttpRequestBuilder
                result.getOrThrow()
                // A registered upload listener cannot be used here
                if (builder.attributes.getOrNull(UploadProgressListenerAttributeKey) != null) {
                    throw ClassCastException()
                }
                return null
            }
        }
    }
}
