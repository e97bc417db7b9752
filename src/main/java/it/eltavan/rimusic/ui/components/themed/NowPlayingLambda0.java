/*
 * Holds the arguments of a NowPlayingSongIndicator call and replays them when invoked with a
 * composer, re-deriving the changed flags on each call.
 */
package it.eltavan.rimusic.ui.components.themed;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NowPlayingLambda0 implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final float $size;
    public final String $title;
    public final int switching_field;
    public final ExoPlayer player;

    public NowPlayingLambda0(String str, ExoPlayer exoPlayer, float f, int i, int i2, int i3) {
        // switching_field picks the branch in invoke, but both branches make the identical call,
        // so any int gives the same result.
        this.switching_field = i3;
        this.$title = str;
        this.player = exoPlayer;
        this.$size = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is OR-ed in before updateChangedFlags, so a stored $$changed of 6 goes in
                // as 7, while $$default passes through unchanged.
                MenuKt.NowPlayingSongIndicator(this.$title, this.player, this.$size, composerImpl, AnchoredGroupPath.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                MenuKt.NowPlayingSongIndicator(this.$title, this.player, this.$size, composerImpl, AnchoredGroupPath.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
