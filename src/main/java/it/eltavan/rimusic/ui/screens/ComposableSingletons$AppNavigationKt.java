/*
 * Creates five composable lambdas once, in the static initializer, and exposes them as shared
 * constants.
 */
package it.eltavan.rimusic.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.ktor.http.cio.internals.CharsLambda1;

public abstract class ComposableSingletons$AppNavigationKt {
    public static final ComposableLambdaImpl lambda$_1556195769;
    public static final ComposableLambdaImpl lambda$460473485;
    public static final ComposableLambdaImpl lambda$670851464;
    public static final ComposableLambdaImpl lambda$582042256;
    public static final ComposableLambdaImpl lambda$345424431;

    static {
        // Each wrapper gets its own CharsLambda1, built with a distinct number from 23 to 27. It
        // also gets false as its second argument and a key equal to the number in its field name,
        // where the leading underscore stands for a minus sign.
        CharsLambda1 content0 = new CharsLambda1(23);
        lambda$_1556195769 = new ComposableLambdaImpl(content0, false, -1556195769);
        CharsLambda1 content = new CharsLambda1(24);
        lambda$460473485 = new ComposableLambdaImpl(content, false, 460473485);
        CharsLambda1 content2 = new CharsLambda1(25);
        lambda$670851464 = new ComposableLambdaImpl(content2, false, 670851464);
        CharsLambda1 content3 = new CharsLambda1(26);
        lambda$582042256 = new ComposableLambdaImpl(content3, false, 582042256);
        CharsLambda1 content4 = new CharsLambda1(27);
        lambda$345424431 = new ComposableLambdaImpl(content4, false, 345424431);
    }
}
