/*
 * Defers one of five screen composables until Compose invokes it, passing each the same stored nav
 * controller and content lambda plus the composer. The switch on switching_field decides which
 * screen is shown, so one class covers five screens that differ only by that int.
 */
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
    public final NavHostController $navController;
    public final ComposableLambdaImpl $content;
    public final int switching_field;

    public HistoryScreenLambda1(NavHostController navHostController, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        // Set once here and read in invoke: 0 shows history, 1 licenses, 2 new releases, 3
        // profiles, and anything else settings.
        this.switching_field = i2;
        this.$navController = navHostController;
        this.$content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NavHostController navHostController = this.$navController;
        int i = this.switching_field;
        ComposableLambdaImpl composableLambdaImpl = this.$content;
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Every branch passes flags from updateChangedFlags(1) rather than a stored
                // $$changed, so the result is the same for each screen.
                HistoryListKt.HistoryScreen(navHostController, composableLambdaImpl, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                LicensesKt.Licenses(navHostController, composableLambdaImpl, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                NewAlbumsKt.NewreleasesScreen(navHostController, composableLambdaImpl, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ProfilesScreenKt.ProfileScreen(navHostController, composableLambdaImpl, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            // A switching_field of 4, or any value outside 0 to 3 such as -1, lands here and shows
            // SettingsScreen.
            default:
                SettingsScreenKt.SettingsScreen(navHostController, composableLambdaImpl, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
