/*
 * A no-argument callback that stores the picked chart item's country code in a string preference
 * entry and then hides the menu, returning Unit.
 */
package androidx.compose.runtime;

import app.ixtevik.android.Preferences;
import it.eltavan.rimusic.ui.components.MenuState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import me.bradalia.innertube.model.InnertubeCharts;

/**
 * Menu choices; classId 29: the charts country, stored in the preference, then the menu closes.
 */
public final class ComposerImpl$$ExternalSyntheticLambda0 implements Function0<Unit> {
    private final InnertubeCharts.Menu.Item item;
    private final MenuState menuState;
    private final Preferences.String preference;
    private final int classId;

    public ComposerImpl$$ExternalSyntheticLambda0(InnertubeCharts.Menu.Item item, MenuState menuState, Preferences.String preference, int classId) {
        this.item = item;
        this.menuState = menuState;
        this.preference = preference;
        this.classId = classId;
    }

    @Override
    public Unit invoke() {
        // The setter writes the file and sets the entry's Compose state at once, so readers
        // recompose with the new code.
        preference.setValue(item.getCountryCode());
        menuState.hide();
        return Unit.INSTANCE;
    }
}
