package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer

// Restart lambda shared by the settings sections; classId picks the section to recompose
class UiSettingsLambda1(
    private val values: PaddingValues,
    changed: Int,
    private val classId: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        when (classId) {
            0 -> UiSettings(values, p1, AnchoredGroupPath.updateChangedFlags(1))
            1 -> AccountSettings(values, p1, AnchoredGroupPath.updateChangedFlags(1))
            2 -> AppearanceSettings(values, p1, AnchoredGroupPath.updateChangedFlags(1))
            3 -> DataSettings(values, p1, AnchoredGroupPath.updateChangedFlags(1))
            4 -> GeneralSettings(values, p1, AnchoredGroupPath.updateChangedFlags(1))
            5 -> NetworkSettings(values, p1, AnchoredGroupPath.updateChangedFlags(1))
            6 -> OtherSettings(values, p1, AnchoredGroupPath.updateChangedFlags(1))
            else -> QuickPicksSettings(values, p1, AnchoredGroupPath.updateChangedFlags(1))
        }
    }
}
