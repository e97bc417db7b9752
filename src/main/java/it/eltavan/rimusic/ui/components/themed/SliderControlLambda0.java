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
    public final Modifier modifier;
    public final boolean showValueOverride;
    public final Function1 onChange;
    public final Function0 onFinished;
    public final Function3 thumbContent;
    public final float value;
    public final int changed;
    public final int defaultFlags;
    public final ClosedFloatingPointRange valueRange;
    public final int segments;
    public final boolean showUnit;
    public final boolean showProgression;

    public SliderControlLambda0(float value, ClosedFloatingPointRange valueRange, Modifier modifier, Function1 onChange, Function0 onFinished, Function3 thumbContent, int segments, boolean showValueOverride, boolean showUnit, boolean showProgression, int changed, int defaultFlags) {
        this.value = value;
        this.valueRange = valueRange;
        this.modifier = modifier;
        this.onChange = onChange;
        this.onFinished = onFinished;
        this.thumbContent = thumbContent;
        this.segments = segments;
        this.showValueOverride = showValueOverride;
        this.showUnit = showUnit;
        this.showProgression = showProgression;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        TitleKt.SliderControl(this.value, this.valueRange, this.modifier, this.onChange, this.onFinished, this.thumbContent, this.segments, this.showValueOverride, this.showUnit, this.showProgression, composerImpl, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
