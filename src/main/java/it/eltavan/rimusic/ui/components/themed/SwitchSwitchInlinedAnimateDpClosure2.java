package it.eltavan.rimusic.ui.components.themed;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function0;

public final class SwitchSwitchInlinedAnimateDpClosure2 implements Function0 {
    public final int classId;
    public final Transition transition;

    public SwitchSwitchInlinedAnimateDpClosure2(Transition transition, int classId) {
        this.classId = classId;
        this.transition = transition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.transition.targetState$delegate.getValue();
            case 1:
                return this.transition.targetState$delegate.getValue();
            case 2:
                return this.transition.getSegment();
            case 3:
                return this.transition.targetState$delegate.getValue();
            case 4:
                return this.transition.getSegment();
            case 5:
                return this.transition.getSegment();
            case 6:
                return this.transition.targetState$delegate.getValue();
            case 7:
                return this.transition.getSegment();
            case 8:
                return this.transition.targetState$delegate.getValue();
            default:
                return this.transition.getSegment();
        }
    }
}
