/*
 * Re-invokes the Loader composable with a stored size and modifier each time Compose calls this
 * function with a composer and an Integer.
 */
package it.eltavan.rimusic.ui.components.themed;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoaderLambda0 implements Function2 {
    public final Modifier $modifier;
    public final float $size;

    public LoaderLambda0(float f, Modifier modifier, int i) {
        this.$size = f;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // The flags always come from the constant 1 rather than from any stored value, so every
        // call passes the same result.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
        Modifier modifier = this.$modifier;
        MenuKt.Loader(this.$size, modifier, composerImpl, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
