/*
 * Holds the padding and a section number, and when invoked with a composer calls the matching
 * settings function, passing that padding, the composer and the result of updateChangedFlags(1).
 */
package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer

// Restart lambda shared by the settings sections; classId picks the section to recompose
class UiSettingsLambda1(
    private val paddingValues: PaddingValues,
    changed: Int,
    private val classId: Int
): Function2<Composer, Int, Unit> {
    /**
     * The incoming changed argument is not read, so each branch passes the same flag value.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Numbers 0 to 6 pick a named section; any other value, including negatives, falls through
        // to QuickPicksSettings, so a new section needs its own branch before else.
        when (classId) {
            0 -> UiSettings(paddingValues, composer, AnchoredGroupPath.updateChangedFlags(1))
            1 -> AccountSettings(paddingValues, composer, AnchoredGroupPath.updateChangedFlags(1))
            2 -> AppearanceSettings(paddingValues, composer, AnchoredGroupPath.updateChangedFlags(1))
            3 -> DataSettings(paddingValues, composer, AnchoredGroupPath.updateChangedFlags(1))
            4 -> GeneralSettings(paddingValues, composer, AnchoredGroupPath.updateChangedFlags(1))
            5 -> NetworkSettings(paddingValues, composer, AnchoredGroupPath.updateChangedFlags(1))
            6 -> OtherSettings(paddingValues, composer, AnchoredGroupPath.updateChangedFlags(1))
            else -> QuickPicksSettings(paddingValues, composer, AnchoredGroupPath.updateChangedFlags(1))
        }
    }
}
