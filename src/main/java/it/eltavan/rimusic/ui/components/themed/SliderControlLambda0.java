/*
 * Stores every argument of a SliderControl call and replays them in the same order when Compose
 * invokes it with a composer and an Integer. The constructor assigns its twelve parameters to
 * fields one for one. invoke adds only the composer and a re-derived changed-flags value, so the
 * replayed call matches the captured one.
 */
package it.eltavan.rimusic.ui.components.themed;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderControlLambda0 implements Function2 {
    public final Modifier $modifier;
    public final boolean $showValueOverride;
    public final Function1 onChange;
    public final Function0 onFinished;
    public final Function3 thumbContent;
    public final float value;
    public final int $$changed;
    public final int $$default;
    /**
     * The range the slider value is measured against, held as given and handed to SliderControl
     * unchanged.
     */
    public final ClosedFloatingPointRange valueRange;
    public final int $segments;
    public final boolean $showUnit;
    public final boolean $showProgression;

    public SliderControlLambda0(float f, ClosedFloatingPointRange closedFloatRange, Modifier modifier, Function1 function1, Function0 function0, Function3 function3, int i, boolean z, boolean z2, boolean z3, int i2, int i3) {
        this.value = f;
        this.valueRange = closedFloatRange;
        this.$modifier = modifier;
        this.onChange = function1;
        this.onFinished = function0;
        this.thumbContent = function3;
        this.$segments = i;
        this.$showValueOverride = z;
        this.$showUnit = z2;
        this.$showProgression = z3;
        this.$$changed = i2;
        // $$default is forwarded unmodified, while $$changed gets bit 0 set before use.
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.onFinished;
        Function3 function3 = this.thumbContent;
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // With a $$changed of 2, the OR yields 3, and updateChangedFlags receives that value.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        TitleKt.SliderControl(this.value, this.valueRange, modifier, this.onChange, function0, function3, this.$segments, this.$showValueOverride, this.$showUnit, this.$showProgression, composerImpl, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
