// Stands in for Jetpack Compose runtime's composable lambda holders
// (androidx.compose.runtime.internal): ComposableLambda, ComposableLambdaImpl and the functions
// that make them.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.cache
import kotlin.jvm.internal.FunctionBase

/**
 * A composable lambda as a value. It can be called in either Compose style: with the caller's
 * arguments followed by (Composer, changed) as compiled code does, or with the arguments alone as a
 * source-style `@Composable` lambda is. It hands on to its block in the block's own style, adding
 * the running composer or dropping the passed one as needed, inside a group keyed by its key.
 */
interface ComposableLambda :
    Function0<Unit>,
    Function1<Any?, Unit>,
    Function2<Any?, Any?, Unit>,
    Function3<Any?, Any?, Any?, Unit>,
    Function4<Any?, Any?, Any?, Any?, Unit>,
    Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit>

class ComposableLambdaImpl(block: Any, val tracked: Boolean, val key: Int) : ComposableLambda, FunctionBase<Unit> {
    var block: Any = block
        private set

    /** Compose's own argument order, as LyricsLambda14 and LyricsLambda29 give it. */
    constructor(key: Int, tracked: Boolean, block: Any) : this(block, tracked, key)

    /** The arity a Kotlin cast to a function type checks: that of the block, as compiled code calls it. */
    override val arity: Int get() = arityOf(block)

    fun update(block: Any) {
        this.block = block
    }

    private fun call(vararg args: Any?) {
        val composer = args.getOrNull(args.size - 2) as? Composer ?: ComposerImpl.current
        composer?.startReplaceGroup(key)
        val arity = arityOf(block)
        val passed = when {
            block is ComposableLambda || arity == args.size -> args
            arity == args.size + 2 -> arrayOf(*args, composer, 0)
            args.size >= 2 && args[args.size - 2] is Composer -> args.copyOf(args.size - 2)
            else -> args
        }
        invokeBlock(block, passed)
        composer?.endReplaceGroup()
    }

    override fun invoke() = call()
    override fun invoke(p1: Any?) = call(p1)
    override fun invoke(p1: Any?, p2: Any?) = call(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = call(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = call(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) = call(p1, p2, p3, p4, p5)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?) = call(p1, p2, p3, p4, p5, p6)

    private companion object {
        fun arityOf(block: Any): Int = when (block) {
            is FunctionBase<*> -> block.arity
            is Function6<*, *, *, *, *, *, *> -> 6
            is Function5<*, *, *, *, *, *> -> 5
            is Function4<*, *, *, *, *> -> 4
            is Function3<*, *, *, *> -> 3
            is Function2<*, *, *> -> 2
            is Function1<*, *> -> 1
            else -> 0
        }

        @Suppress("UNCHECKED_CAST")
        fun invokeBlock(block: Any, a: Array<out Any?>) {
            when (a.size) {
                0 -> (block as Function0<Any?>)()
                1 -> (block as Function1<Any?, Any?>)(a[0])
                2 -> (block as Function2<Any?, Any?, Any?>)(a[0], a[1])
                3 -> (block as Function3<Any?, Any?, Any?, Any?>)(a[0], a[1], a[2])
                4 -> (block as Function4<Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3])
                5 -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3], a[4])
                6 -> (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3], a[4], a[5])
                else -> (block as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3], a[4], a[5], a[6])
            }
        }
    }
}

/** A composable lambda made once, outside any composition (the ComposableSingletons form). */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    ComposableLambdaImpl(block, tracked, key)

/** A composable lambda kept in [composer]'s slots; a later pass hands it the new [block]. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    composer.cache(false) { ComposableLambdaImpl(block, tracked, key) }.also { it.update(block) }
