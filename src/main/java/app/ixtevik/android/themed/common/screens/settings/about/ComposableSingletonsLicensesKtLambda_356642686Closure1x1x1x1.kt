/*
 * Adapts System.identityHashCode to a one-argument function object that returns the identity hash
 * of its argument, with null yielding 0.
 */
package app.ixtevik.android.themed.common.screens.settings.about

import kotlin.jvm.internal.FunctionReferenceImpl

object ComposableSingletonsLicensesKtLambda_356642686Closure1x1x1x1 : FunctionReferenceImpl(
    1,
    System::class.java,
    "identityHashCode",
    "identityHashCode(Ljava/lang/Object;)I",
    0
), Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?
    ): Int = System.identityHashCode(p1)
}
