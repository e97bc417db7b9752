/*
 * Supplies a value from a Transition on demand: depending on switching_field, it returns either
 * the transition's target state, read through its delegate, or its current segment.
 */
package it.eltavan.rimusic.ui.components.themed;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function0;

public final class SwitchSwitchInlinedAnimateDpClosure2 implements Function0 {
    /**
     * Values 0, 1, 3, 6 and 8 read the target state; 2, 4, 5 and 7 read the segment.
     */
    public final int switching_field;
    public final Transition $this_animateValue;

    public SwitchSwitchInlinedAnimateDpClosure2(Transition transition, int i) {
        this.switching_field = i;
        this.$this_animateValue = transition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // The delegate is read inside invoke, so the state returned is the one current at
                // call time, not when the closure was built.
                return this.$this_animateValue.targetState$delegate.getValue();
            case 1:
                return this.$this_animateValue.targetState$delegate.getValue();
            case 2:
                return this.$this_animateValue.getSegment();
            case 3:
                return this.$this_animateValue.targetState$delegate.getValue();
            case 4:
                return this.$this_animateValue.getSegment();
            case 5:
                return this.$this_animateValue.getSegment();
            case 6:
                return this.$this_animateValue.targetState$delegate.getValue();
            case 7:
                return this.$this_animateValue.getSegment();
            case 8:
                return this.$this_animateValue.targetState$delegate.getValue();
            // Any value not listed above, such as 9 or -1, falls through to here and also returns
            // the segment.
            default:
                return this.$this_animateValue.getSegment();
        }
    }
}
