/*
 * Suspending pointer-input helpers for a player control that turn raw pointer events into button
 * state, long-press results and drag callbacks. awaitReleaseThen is the outer loop that reruns a
 * gesture block and waits for every pointer to lift between runs. awaitLongPress reports its
 * outcome through an AtomicReference, so the caller reads the reference after the call returns.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.gestures.LongPressResult
import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import it.eltavan.rimusic.enums.ButtonState
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.sequences.SequenceScope
import kotlinx.coroutines.isActive

class ControlsBounceClickClosure1x2x1x1 {
    // Toggles the button between pressed and idle following the pointer.
    suspend fun AwaitPointerEventScope.awaitButtonState(buttonState: MutableState<ButtonState>) {
        // Each call makes one transition. A non-pressed state waits for a down, and a pressed
        // state waits for release. A cancelled gesture also ends at Idle.
        if (buttonState.value != ButtonState.Pressed) {
            awaitFirstDown()
            buttonState.value = ButtonState.Pressed
        } else {
            waitForUpOrCancellation(PointerEventPass.Main)
            buttonState.value = ButtonState.Idle
        }
    }

    // Runs the gesture block repeatedly while the context is active, waiting for all pointers to lift in between.
    suspend fun AwaitPointerEventScope.awaitReleaseThen(context: CoroutineContext, block: suspend AwaitPointerEventScope.() -> Unit) {
        while (context.isActive) {
            try {
                block()
                awaitAllPointersUp(PointerEventPass.Final)
            } catch (cause: CancellationException) {
                if (!context.isActive) {
                    throw cause
                }
                awaitAllPointersUp(PointerEventPass.Final)
            }
        }
    }

    // Yields values from the supplier until it returns null.
    suspend fun SequenceScope<Any>.yieldUntilNull(next: () -> Any?) {
        while (true) {
            // A null from next ends the sequence. Values are yielded in order, and each one
            // suspends until the consumer asks for more.
            val value = next() ?: return
            yield(value)
        }
    }

    suspend fun AwaitPointerEventScope.awaitLongPress(ref: AtomicReference<LongPressResult?>, pass: PointerEventPass) {
        while (true) {
            val event = awaitPointerEvent(pass)
            val changes = event.changes
            // The checks run in a fixed order, so a release in the same event wins over deep press
            // and cancellation. The released result carries the first change.
            if (changes.all { it.changedToUp() }) {
                ref.set(LongPressResult.Released(changes[0]))
                return
            }
            // 2 is the deep-press classification
            if (event.classification == 2) {
                ref.set(LongPressResult.Success)
                return
            }
            if (changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                ref.set(LongPressResult.Canceled)
                return
            }
            // A second read at the Final pass cancels on any consumed change. Otherwise the loop
            // waits for the next event.
            val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
            if (consumeCheck.changes.any { it.isConsumed }) {
                ref.set(LongPressResult.Canceled)
                return
            }
        }
    }

    // Reports the first down to the observer and reports up once that pointer is no longer pressed.
    suspend fun AwaitPointerEventScope.awaitDrag(observer: TextDragObserver) {
        val down = awaitFirstDown()
        observer.onDown(down.position)
        while (true) {
            val event = awaitPointerEvent()
            // Only the first pointer's id is tracked. Other pointers are ignored, nothing is
            // consumed, and onUp fires once that id is missing or lifted.
            val anyDown = event.changes.any { it.id == down.id && it.pressed }
            if (!anyDown) {
                observer.onUp()
                return
            }
        }
    }
}
