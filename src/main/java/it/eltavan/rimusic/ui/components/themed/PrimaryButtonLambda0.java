/*
 * Captures the arguments of a themed button call and replays them with a fresh composer, choosing
 * PrimaryButton or SecondaryButton by switching_field.
 */
package it.eltavan.rimusic.ui.components.themed;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonLambda0 implements Function2 {
    public final Modifier $modifier;
    public final boolean $shrink;
    public final int $iconId;
    public final int $$changed;
    public final Function0 onClick;
    public final int switching_field;

    public PrimaryButtonLambda0(Function0 function0, int i, Modifier modifier, boolean z, int i2, int i3) {
        // Only 0 selects PrimaryButton; every other value, including negatives, reaches the
        // default branch and SecondaryButton.
        this.switching_field = i3;
        this.onClick = function0;
        this.$iconId = i;
        this.$modifier = modifier;
        // Passed unchanged to whichever button is drawn, along with the click handler, icon id and
        // modifier.
        this.$shrink = z;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                // The stored flags get bit 0 set first, so a $$changed of 0 becomes 1 and 4
                // becomes 5, before updateChangedFlags derives the value passed on.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                MenuKt.PrimaryButton(this.onClick, this.$iconId, this.$modifier, this.$shrink, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                MenuKt.SecondaryButton(this.onClick, this.$iconId, this.$modifier, this.$shrink, composerImpl2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
