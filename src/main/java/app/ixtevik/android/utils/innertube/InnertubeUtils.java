/*
 * Exposes whether the user is logged in through a derived snapshot state that is built once from a
 * lambda and read on demand.
 */
package app.ixtevik.android.utils.innertube;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.DerivedSnapshotState;

import coil3.disk.UtilsKt$$ExternalSyntheticLambda0;

public abstract class InnertubeUtils {
    public static final DerivedSnapshotState isLoggedIn$delegate =
            AnchoredGroupPath.derivedStateOf(
                    new UtilsKt$$ExternalSyntheticLambda0(12));

    public static boolean isLoggedIn() {
        // The cast unboxes the state's value, so a null value would throw a NullPointerException.
        return (Boolean) isLoggedIn$delegate.getValue();
    }
}
