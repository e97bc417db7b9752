/*
 * Runs LazyListState scroll operations as suspend lambdas, with one body per classId. A caller
 * uses invoke, which calls create to make a fresh instance and then starts it through
 * invokeSuspend with a Unit result. Body 0 snaps to a stored item index and never suspends. Bodies
 * 1 to 5 start one suspending scroll call each, keeping their resume label in the index field
 * between suspension and resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import app.ixtevik.android.service.`NetworkService$engine$2$1$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Several suspend lambdas sharing one class; classId selects the body that runs.
@Suppress("UNCHECKED_CAST")
class `LazyListState$scrollToItem$2` : SuspendLambda, Function2<Any?, Any?, Any?> {

   /**
    * The list state that every body acts on; create passes the same reference to each new
    * instance.
    */
   @JvmField val state: LazyListState
   // Item index for classId 0, coroutine label for the other bodies.
   @JvmField var index: Int
   /**
    * Fixed when the instance is built: the first constructor always sets 0, and the second keeps
    * whatever it is given.
    */
   @JvmField val classId: Int
   
   
   /**
    * Used for body 0; the arity of 2 passed to super matches the two parameters of invoke.
    */
   constructor(state: LazyListState, index: Int, continuation: Continuation<Any?>?): super(2, continuation) {
      this.state = state
      this.index = index
      this.classId = 0
   }
   
   /**
    * Used for bodies 1 to 5; index starts at 0, so the first invokeSuspend takes the entry branch.
    */
   constructor(state: LazyListState, continuation: Continuation<Any?>?, classId: Int): super(2, continuation) {
      this.state = state
      this.index = 0
      this.classId = classId
   }

   
   /**
    * Only state, classId and, for classId 0, index are copied to the new instance; value is dropped.
    * Any classId above 4, or a negative one, becomes 5.
    */
   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      // The completion becomes the new instance's continuation, so the caller resumes when the new
      // instance finishes.
      val continuation = completion as Continuation<Any?>
      when (classId) {
         0 -> {
            // A fresh instance keeps the caller's target index, while the other bodies restart
            // with label 0.
            return `LazyListState$scrollToItem$2`(state, index, continuation) as Continuation<Unit>
         }
         1 -> {
            return `LazyListState$scrollToItem$2`(state, continuation, 1) as Continuation<Unit>
         }
         2 -> {
            return `LazyListState$scrollToItem$2`(state, continuation, 2) as Continuation<Unit>
         }
         3 -> {
            return `LazyListState$scrollToItem$2`(state, continuation, 3) as Continuation<Unit>
         }
         4 -> {
            return `LazyListState$scrollToItem$2`(state, continuation, 4) as Continuation<Unit>
         }
         else -> {
            // For example, a classId of 7 or -1 creates an instance that runs the last body in
            // invokeSuspend.
            return `LazyListState$scrollToItem$2`(state, continuation, 5) as Continuation<Unit>
         }
      }
   }

   
   /**
    * p1 must match the cast for the body: ScrollScope for 0, CoroutineScope for 1, 4 and 5, List
    * for 2, and Map for 3. Any other type throws ClassCastException before any scroll starts.
    */
   override operator fun invoke(p1: Any?, p2: Any?): Any? {
      when (classId) {
         0 -> {
            (create(p1 as ScrollScope, p2 as Continuation<*>) as `LazyListState$scrollToItem$2`).invokeSuspend(Result.success(Unit))
            return Unit
         }
         1 -> {
            // The value returned may be COROUTINE_SUSPENDED, which means the body will later
            // resume the completion given to create.
            return (create(p1 as CoroutineScope, p2 as Continuation<*>) as `LazyListState$scrollToItem$2`)
                                                                              .invokeSuspend(Result.success(Unit))
         }
         2 -> {
            return (create(p1 as List<*>, p2 as Continuation<*>) as `LazyListState$scrollToItem$2`)
                                                                              .invokeSuspend(Result.success(Unit))
         }
         3 -> {
            return (create(p1 as Map<*, *>, p2 as Continuation<*>) as `LazyListState$scrollToItem$2`)
                                                                                     .invokeSuspend(Result.success(Unit))
         }
         4 -> {
            return (create(p1 as CoroutineScope, p2 as Continuation<*>) as `LazyListState$scrollToItem$2`)
                                                                              .invokeSuspend(Result.success(Unit))
         }
         else -> {
            return (create(p1 as CoroutineScope, p2 as Continuation<*>) as `LazyListState$scrollToItem$2`)
                                                                              .invokeSuspend(Result.success(Unit))
         }
      }
   }

   
   /**
    * For classId 1 to 5, index is the resume label: 0 is the first entry, 1 is after the scroll
    * call, and any other value is an error.
    */
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      when (classId) {
         0 -> {
            // A failed result is rethrown here before the snap is attempted.
            result.getOrThrow()
            // Jumps to index with a scroll offset of 0; classId 0 keeps the real item index in
            // index.
            state.snapToItemIndexInternal(index, 0, true)
            return Unit
         }
         1 -> {
            when (index) {
               0 -> {
                  result.getOrThrow()
                  // A new block is built on each entry and handed to scroll as the ScrollScope
                  // receiver lambda run at default priority.
                  val block = `NetworkService$engine$2$1$1`(2, null, 2) as suspend ScrollScope.() -> Unit
                  // The label must be set before starting the call, so that a resume after
                  // suspension reaches branch 1 instead of the entry branch.
                  index = 1
                  val call: suspend () -> Unit = { state.scroll(MutatePriority.Default, block) }
                  // The call runs on the current thread with this instance as its continuation. If
                  // it completes without suspending, control falls through to return Unit.
                  if (call.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                     return COROUTINE_SUSPENDED
                  }
               }
               1 -> {
                  // On resumption, any failure from scroll is rethrown here.
                  result.getOrThrow()
               }
               else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
         }
         2 -> {
            when (index) {
               0 -> {
                  result.getOrThrow()
                  index = 1
                  // Scrolls directly to the first item; this body's p1 is a List, which is cast in
                  // invoke and otherwise unused.
                  val call: suspend () -> Unit = { state.scrollToItem(0) }
                  if (call.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                     return COROUTINE_SUSPENDED
                  }
               }
               1 -> {
                  // Resumed after scrollToItem suspended; a failure from that call surfaces here.
                  result.getOrThrow()
               }
               else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
         }
         3 -> {
            when (index) {
               0 -> {
                  result.getOrThrow()
                  index = 1
                  // Same steps as body 2, except that invoke requires p1 to be a Map.
                  val call: suspend () -> Unit = { state.scrollToItem(0) }
                  if (call.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                     return COROUTINE_SUSPENDED
                  }
               }
               1 -> {
                  result.getOrThrow()
               }
               else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
         }
         4 -> {
            when (index) {
               0 -> {
                  result.getOrThrow()
                  index = 1
                  // Animates to item 0 with a scroll offset of 0, so this body can stay suspended
                  // while the animation runs.
                  val call: suspend () -> Unit = { state.animateScrollToItem(0, 0) }
                  if (call.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                     return COROUTINE_SUSPENDED
                  }
               }
               1 -> {
                  result.getOrThrow()
               }
               else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
         }
         else -> {
            when (index) {
               0 -> {
                  result.getOrThrow()
                  index = 1
                  // Same steps as body 4 for classId 5 and for any value create mapped to 5.
                  val call: suspend () -> Unit = { state.animateScrollToItem(0, 0) }
                  if (call.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                     return COROUTINE_SUSPENDED
                  }
               }
               1 -> {
                  result.getOrThrow()
               }
               else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Unit is reached both when the animation completes at once and after resuming in
            // branch 1.
            return Unit
         }
      }
   }
}
