// Stands in for Jetpack Compose runtime's Composer, ComposerImpl and Composition
// (androidx.compose.runtime). No compiler plugin: source-style calls reach the running
// ComposerImpl through `currentComposer`, compiler-output calls get it passed in; both meet here.
//
// How a composition works here:
// - Remembered values live in slot lists kept per group (startReplaceGroup, restart, movable,
//   node and provider groups). A group is matched again by its key (and data key) among the
//   groups of its parent, so a value survives recomposition; slots are read in call order.
// - A pass records the states it reads; writing one of them (see [Composition.stateWritten]) makes
//   the composition rerun its root content on the main looper. Nothing is skipped: `skipping` is
//   false and `shouldExecute` is true, so each pass rebuilds the whole node tree (see
//   androidx.compose.ui.node.LayoutNode).
// - RememberObservers (effects, coroutine scopes) are told when they enter and leave the slots,
//   after the pass; SideEffects run after the pass too.
// - Without the compiler plugin nothing puts a group around a source-style `if`: code that
//   remembers something only under a condition should wrap it in key(..) { } (or a replace group)
//   so that the slots after it stay in place. Each emitted node and each ComposableLambda call is a
//   group of its own already.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

interface Composer {
    /** True while the current group is composed for the first time (its slots are being added). */
    val inserting: Boolean
    val skipping: Boolean
    val defaultsInvalid: Boolean
    val compositeKeyHashCode: Long
    val currentCompositeKeyHash: Int
    val currentCompositionLocalMap: CompositionLocalMap
    val recomposeScope: RecomposeScope?
    val applyCoroutineContext: CoroutineContext

    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun startDefaults()
    fun endDefaults()
    fun skipToGroupEnd()
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean

    fun startNode()
    fun startReusableNode()
    fun <T> createNode(factory: () -> T)
    fun useNode()
    fun endNode()
    fun <V, T> apply(value: V, block: T.(V) -> Unit)

    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Char): Boolean = changed(value as Any?)
    fun changed(value: Byte): Boolean = changed(value as Any?)
    fun changed(value: Short): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Double): Boolean = changed(value as Any?)
    fun changedInstance(value: Any?): Boolean

    fun <T> consume(key: CompositionLocal<T>): T
    fun startProviders(values: Array<out ProvidedValue<*>>)
    fun endProviders()

    companion object {
        /** What [rememberedValue] returns for a slot that holds nothing yet. */
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

/** The composer of the composition now running; source-style composables reach it here. */
val currentComposer: Composer
    @Composable get() = ComposerImpl.current ?: error("Composable called outside a composition")

interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

interface RecomposeScope {
    fun invalidate()
}

val currentRecomposeScope: RecomposeScope
    @Composable get() = currentComposer.recomposeScope!!

/** Told when a value enters the slots of a composition and when it leaves them. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned()
}

internal class Group(val key: Int, val dataKey: Any?) {
    val slots = ArrayList<Any?>()
    var children = ArrayList<Group>()
    var nodeFactory: (() -> Any?)? = null
}

class ComposerImpl internal constructor(private val composition: Composition) : Composer {
    private class Frame(val group: Group, val inserting: Boolean, val hash: Long) {
        val unmatched = ArrayList(group.children)
        val children = ArrayList<Group>()
        var slot = 0
        var readConsumed = false
        var skipped = false
    }

    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<Any?>()
    private var locals: Map<CompositionLocal<*>, Any?> = emptyMap()
    private val savedLocals = ArrayList<Map<CompositionLocal<*>, Any?>>()
    private val entered = ArrayList<RememberObserver>()
    private val left = ArrayList<RememberObserver>()
    private val sideEffects = ArrayList<() -> Unit>()
    private val scope = object : RecomposeScope, ScopeUpdateScope {
        override fun invalidate() = composition.invalidate()
        override fun updateScope(block: (Composer, Int) -> Unit) {}
    }

    private val frame get() = frames.last()

    /** Runs one pass of [content] over the slots of [root], emitting into [rootNode]. */
    internal fun compose(root: Group, rootNode: LayoutNode, content: () -> Unit) {
        val outer = current
        current = this
        rootNode.children.clear()
        nodes.add(rootNode)
        frames.add(Frame(root, root.slots.isEmpty() && root.children.isEmpty(), 0))
        try {
            content()
            endGroup()
        } finally {
            frames.clear()
            nodes.clear()
            savedLocals.clear()
            locals = emptyMap()
            current = outer
        }
        left.asReversed().forEach { it.onForgotten() }
        entered.forEach { it.onRemembered() }
        sideEffects.forEach { it() }
        left.clear(); entered.clear(); sideEffects.clear()
    }

    /** Forgets every slot of [root]: the composition is going away. */
    internal fun forgetAll(root: Group) {
        forget(root)
        left.asReversed().forEach { it.onForgotten() }
        left.clear()
    }

    internal fun recordRead(state: Any) {
        composition.reads.add(state)
    }

    internal fun recordSideEffect(effect: () -> Unit) {
        sideEffects.add(effect)
    }

    private fun startGroup(key: Int, dataKey: Any?) {
        val parent = frame
        val index = parent.unmatched.indexOfFirst { it.key == key && it.dataKey == dataKey }
        val group = if (index >= 0) parent.unmatched.removeAt(index) else Group(key, dataKey)
        parent.children.add(group)
        val hash = (parent.hash * 31 + key) * 31 + (dataKey?.hashCode() ?: 0)
        frames.add(Frame(group, parent.inserting || index < 0, hash))
    }

    private fun endGroup() {
        val f = frames.removeAt(frames.size - 1)
        if (f.skipped) {
            f.children.addAll(f.unmatched)
        } else {
            f.unmatched.forEach(::forget)
            while (f.group.slots.size > f.slot) forgetValue(f.group.slots.removeAt(f.group.slots.size - 1))
        }
        f.group.children = f.children
    }

    private fun forget(group: Group) {
        group.slots.forEach(::forgetValue)
        group.children.forEach(::forget)
    }

    private fun forgetValue(value: Any?) {
        if (value is RememberObserver && composition.observers.remove(value)) left.add(value)
    }

    /** Ends the current group; [isNode] tells a node group (ended with endNode) from the others. */
    fun end(isNode: Boolean) = if (isNode) endNode() else endGroup()

    /** The argument order the merged restart lambdas use; the same check as the Composer one. */
    fun shouldExecute(changedFlags: Int, paramsChanged: Boolean): Boolean = shouldExecute(paramsChanged, changedFlags)

    fun currentCompositionLocalScope(): CompositionLocalMap = currentCompositionLocalMap

    override val inserting get() = frame.inserting
    override val skipping get() = false
    override val defaultsInvalid get() = false
    override val compositeKeyHashCode get() = frame.hash
    override val currentCompositeKeyHash get() = (frame.hash xor (frame.hash ushr 32)).toInt()
    override val currentCompositionLocalMap: CompositionLocalMap get() = CompositionLocalMap.of(locals)
    override val recomposeScope: RecomposeScope get() = scope
    override val applyCoroutineContext get() = composition.coroutineScope.coroutineContext

    override fun startReplaceGroup(key: Int) = startGroup(key, null)
    override fun endReplaceGroup() = endGroup()
    override fun startReplaceableGroup(key: Int) = startGroup(key, null)
    override fun endReplaceableGroup() = endGroup()
    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    override fun endMovableGroup() = endGroup()
    override fun startRestartGroup(key: Int): Composer {
        startGroup(key, null)
        return this
    }
    override fun endRestartGroup(): ScopeUpdateScope = scope.also { endGroup() }
    override fun startDefaults() = startGroup(DEFAULTS_KEY, null)
    override fun endDefaults() = endGroup()

    /** Keeps the group's slots and children as they are; its nodes are not emitted this pass. */
    override fun skipToGroupEnd() {
        frame.skipped = true
        frame.slot = frame.group.slots.size
    }

    // Nothing is skipped, so every body runs and rebuilds its part of the node tree.
    override fun shouldExecute(parametersChanged: Boolean, flags: Int) = true

    override fun startNode() = startGroup(NODE_KEY, null)
    override fun startReusableNode() = startGroup(NODE_KEY, null)

    override fun <T> createNode(factory: () -> T) {
        frame.group.nodeFactory = factory
        attach(factory())
    }

    /** Nodes are built anew on every pass, from the factory the group was first created with. */
    override fun useNode() = attach(frame.group.nodeFactory!!.invoke())

    private fun attach(node: Any?) {
        val parent = nodes.last()
        if (parent is LayoutNode && node is LayoutNode) {
            node.parent = parent
            parent.children.add(node)
        }
        nodes.add(node)
    }

    override fun endNode() {
        nodes.removeAt(nodes.size - 1)
        endGroup()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <V, T> apply(value: V, block: T.(V) -> Unit) = (nodes.last() as T).block(value)

    override fun rememberedValue(): Any? {
        val f = frame
        f.readConsumed = f.slot < f.group.slots.size
        return if (f.readConsumed) f.group.slots[f.slot++] else Composer.Empty
    }

    override fun updateRememberedValue(value: Any?) {
        val f = frame
        val at = if (f.readConsumed) f.slot - 1 else f.slot
        if (at < f.group.slots.size) {
            val old = f.group.slots[at]
            if (old === value) return
            forgetValue(old)
            f.group.slots[at] = value
        } else {
            f.group.slots.add(value)
        }
        if (!f.readConsumed) f.slot++
        f.readConsumed = false
        if (value is RememberObserver && composition.observers.add(value)) entered.add(value)
    }

    private fun changed(value: Any?, same: (Any?) -> Boolean): Boolean {
        val f = frame
        f.readConsumed = false
        if (f.slot < f.group.slots.size) {
            val old = f.group.slots[f.slot]
            f.group.slots[f.slot++] = value
            return !same(old)
        }
        f.group.slots.add(value)
        f.slot++
        return true
    }

    override fun changed(value: Any?) = changed(value) { it == value }
    override fun changedInstance(value: Any?) = changed(value) { it === value }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T =
        if (locals.containsKey(key)) locals[key] as T else key.defaultValue

    override fun startProviders(values: Array<out ProvidedValue<*>>) {
        startGroup(PROVIDER_KEY, null)
        savedLocals.add(locals)
        locals = HashMap(locals).apply {
            for (v in values) if (v.canOverride || !containsKey(v.compositionLocal)) put(v.compositionLocal, v.value)
        }
    }

    override fun endProviders() {
        locals = savedLocals.removeAt(savedLocals.size - 1)
        endGroup()
    }

    companion object {
        private const val NODE_KEY = 125
        private const val PROVIDER_KEY = 201
        private const val DEFAULTS_KEY = -127

        /** The composer of the pass now running on this thread, if any. */
        @JvmStatic
        var current: ComposerImpl? = null
            internal set
    }
}

/**
 * One composition: its slots, its node tree under [root] and the coroutine scope its effects run
 * in ([context], the main thread by default). [setContent] composes at once; after a state write
 * it composes again when the main looper next runs.
 */
class Composition(
    val root: LayoutNode = LayoutNode("Root"),
    val context: CoroutineContext = Dispatchers.Main,
) {
    private val slots = Group(0, null)
    private val composer = ComposerImpl(this)
    private val handler = Handler(Looper.getMainLooper())
    private var content: (() -> Unit)? = null
    @Volatile private var scheduled = false
    internal val observers: MutableSet<RememberObserver> = Collections.newSetFromMap(IdentityHashMap())
    internal val reads: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(IdentityHashMap()))
    val coroutineScope = CoroutineScope(context + SupervisorJob())
    var isDisposed = false
        private set

    fun setContent(content: @Composable () -> Unit) {
        if (this.content != null && this.content !== content) {
            // Other content is another group: what the old content remembered is forgotten.
            composer.forgetAll(slots)
            slots.slots.clear()
            slots.children.clear()
        }
        this.content = content
        live.add(this)
        recompose()
    }

    /** Composes now if the content was set and the composition is live. */
    fun recompose() {
        scheduled = false
        val content = content ?: return
        if (isDisposed) return
        reads.clear()
        composer.compose(slots, root, content)
    }

    /** Asks for a new pass on the main looper. */
    fun invalidate() {
        if (scheduled || isDisposed) return
        scheduled = true
        handler.post { if (scheduled) recompose() }
    }

    fun dispose() {
        if (isDisposed) return
        isDisposed = true
        live.remove(this)
        composer.forgetAll(slots)
        coroutineScope.cancel()
        root.children.clear()
    }

    companion object {
        private val live = CopyOnWriteArrayList<Composition>()

        /** [state] was written: every live composition that read it in its last pass composes again. */
        internal fun stateWritten(state: Any) = live.forEach { if (state in it.reads) it.invalidate() }
    }
}
