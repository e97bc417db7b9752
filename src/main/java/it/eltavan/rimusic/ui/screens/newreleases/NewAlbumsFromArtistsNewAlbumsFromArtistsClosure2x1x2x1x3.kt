/*
 * Wraps System.identityHashCode as a one-argument function object, exposing one shared instance
 * for code expecting a Function1.
 */
package it.eltavan.rimusic.ui.screens.newreleases

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to System.identityHashCode(Object)
class NewAlbumsFromArtistsNewAlbumsFromArtistsClosure2x1x2x1x3(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Hashes by reference identity, ignoring any equals or hashCode override; a null argument
     * yields 0.
     */
    override fun invoke(p1: Any?): Int = System.identityHashCode(p1)

    companion object {
        // JvmField exposes INSTANCE as a plain static field, without a getter.
        @JvmField
        val INSTANCE = NewAlbumsFromArtistsNewAlbumsFromArtistsClosure2x1x2x1x3(
            1,
            System::class.java,
            "identityHashCode",
            "identityHashCode(Ljava/lang/Object;)I",
            0
        )
    }
}
