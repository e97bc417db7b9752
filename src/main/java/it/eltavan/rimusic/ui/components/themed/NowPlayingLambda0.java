package it.eltavan.rimusic.ui.components.themed;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NowPlayingLambda0 implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final float size;
    public final String mediaId;
    public final int classId;
    public final ExoPlayer player;

    public NowPlayingLambda0(String mediaId, ExoPlayer player, float size, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.mediaId = mediaId;
        this.player = player;
        this.size = size;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                MenuKt.NowPlayingSongIndicator(this.mediaId, this.player, this.size, composerImpl, AnchoredGroupPath.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                MenuKt.NowPlayingSongIndicator(this.mediaId, this.player, this.size, composerImpl, AnchoredGroupPath.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
