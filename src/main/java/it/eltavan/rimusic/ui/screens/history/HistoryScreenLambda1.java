package it.eltavan.rimusic.ui.screens.history;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

import app.ixtevik.android.themed.common.screens.settings.about.LicensesKt;

import it.eltavan.rimusic.ui.screens.newreleases.NewAlbumsKt;
import it.eltavan.rimusic.ui.screens.profiles.ProfilesScreenKt;
import it.eltavan.rimusic.ui.screens.settings.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HistoryScreenLambda1 implements Function2 {
    public final NavHostController navController;
    public final ComposableLambdaImpl content;
    public final int classId;

    public HistoryScreenLambda1(NavHostController navController, ComposableLambdaImpl content, int changed, int classId) {
        this.classId = classId;
        this.navController = navController;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        switch (this.classId) {
            case 0:
                HistoryListKt.HistoryScreen(this.navController, this.content, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                LicensesKt.Licenses(this.navController, this.content, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                NewAlbumsKt.NewreleasesScreen(this.navController, this.content, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ProfilesScreenKt.ProfileScreen(this.navController, this.content, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.SettingsScreen(this.navController, this.content, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
