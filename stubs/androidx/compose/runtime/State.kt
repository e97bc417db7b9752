// Stands in for Jetpack Compose runtime's observable state (androidx.compose.runtime): State,
// MutableState, the primitive states and mutation policies. A read during a composition pass is
// recorded; a write that the policy sees as a change makes the compositions that read the state
// compose again and wakes snapshotFlow collectors.
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.Snapshot
import kotlin.reflect.KProperty

@Stable
interface State<out T> {
    val value: T
}

@Stable
interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
    fun merge(previous: T, current: T, applied: T): T? = null
}

// The app's merged policy class holds the three policies under these ids.
@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy.NEVER_EQUAL as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy.REFERENTIAL as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy.STRUCTURAL as SnapshotMutationPolicy<T>

internal open class SnapshotMutableStateImpl<T>(
    value: T,
    val policy: SnapshotMutationPolicy<T>,
) : MutableState<T> {
    // One value is shared by all threads here; in Compose each snapshot sees its own version, and
    // a write shows elsewhere only once its snapshot is applied.
    @Volatile private var current = value
    override var value: T
        get() = current.also { Snapshot.notifyRead(this) }
        set(value) {
            if (!policy.equivalent(current, value)) {
                current = value
                Snapshot.notifyWrite(this)
            }
        }

    override fun component1() = value
    override fun component2(): (T) -> Unit = { value = it }
    override fun toString() = "MutableState(value=$current)"
}

fun <T> mutableStateOf(
    value: T,
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
): MutableState<T> = SnapshotMutableStateImpl(value, policy)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

@Stable
interface IntState : State<Int> {
    override val value: Int get() = intValue
    val intValue: Int
}

@Stable
interface MutableIntState : IntState, MutableState<Int> {
    override var value: Int
        get() = intValue
        set(value) {
            intValue = value
        }
    override var intValue: Int
}

/**
 * Unlike Compose's class of this name, this one is not Parcelable.
 */
class ParcelableSnapshotMutableIntState(value: Int) : MutableIntState {
    private val state = SnapshotMutableStateImpl(value, structuralEqualityPolicy())
    override var intValue: Int
        get() = state.value
        set(value) {
            state.value = value
        }

    override fun component1() = intValue
    override fun component2(): (Int) -> Unit = { intValue = it }
}

fun mutableIntStateOf(value: Int): MutableIntState = ParcelableSnapshotMutableIntState(value)

operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue

operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) {
    intValue = value
}

@Stable
interface FloatState : State<Float> {
    override val value: Float get() = floatValue
    val floatValue: Float
}

@Stable
interface MutableFloatState : FloatState, MutableState<Float> {
    override var value: Float
        get() = floatValue
        set(value) {
            floatValue = value
        }
    override var floatValue: Float
}

fun mutableFloatStateOf(value: Float): MutableFloatState = object : MutableFloatState {
    private val state = SnapshotMutableStateImpl(value, structuralEqualityPolicy())
    override var floatValue: Float
        get() = state.value
        set(value) {
            state.value = value
        }

    override fun component1() = floatValue
    override fun component2(): (Float) -> Unit = { floatValue = it }
}

operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue

operator fun MutableFloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) {
    floatValue = value
}

@Stable
interface LongState : State<Long> {
    override val value: Long get() = longValue
    val longValue: Long
}

@Stable
interface MutableLongState : LongState, MutableState<Long> {
    override var value: Long
        get() = longValue
        set(value) {
            longValue = value
        }
    override var longValue: Long
}

fun mutableLongStateOf(value: Long): MutableLongState = object : MutableLongState {
    private val state = SnapshotMutableStateImpl(value, structuralEqualityPolicy())
    override var longValue: Long
        get() = state.value
        set(value) {
            state.value = value
        }

    override fun component1() = longValue
    override fun component2(): (Long) -> Unit = { longValue = it }
}

operator fun LongState.getValue(thisObj: Any?, property: KProperty<*>): Long = longValue

operator fun MutableLongState.setValue(thisObj: Any?, property: KProperty<*>, value: Long) {
    longValue = value
}

/** A state computed from other states; it computes its value on each read. */
class DerivedSnapshotState<T>(private val calculation: () -> T) : State<T> {
    /**
     * Compose caches the result and computes it again only after a state it read changes; this
     * stub calls calculation on every read.
     */
    override val value: T get() = calculation()
}

fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedSnapshotState(calculation)

/**
 * The policy argument is ignored in this stub; in Compose it decides whether a newly computed
 * value counts as a change.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> =
    DerivedSnapshotState(calculation)
