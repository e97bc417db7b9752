/*
 * Maps a fixed integer selector either to the full entry array of one settings-related enum or to
 * Unit, all behind a single one-argument function type. Each instance fixes its selector at
 * construction, and callers reach shared instances through the companion fields rather than
 * building new ones. Invoking an instance reads only that selector and never the argument, so
 * every call on the same instance yields the same kind of result.
 */
package app.ixtevik.android.themed.common.screens.settings

import app.ixtevik.android.enums.PlatformIndicatorType
import app.ixtevik.constant.Language

import it.eltavan.rimusic.enums.ExoPlayerCacheLocation
import it.eltavan.rimusic.enums.FontType
import it.eltavan.rimusic.enums.HomeScreenTabs
import it.eltavan.rimusic.enums.MaxStatisticsItems
import it.eltavan.rimusic.enums.MaxTopPlaylistItems
import it.eltavan.rimusic.enums.NavigationBarPosition
import it.eltavan.rimusic.enums.NavigationBarType
import it.eltavan.rimusic.enums.NotificationButtons
import it.eltavan.rimusic.enums.PlayerPosition
import it.eltavan.rimusic.enums.RecommendationsNumber
import it.eltavan.rimusic.enums.UiType
import it.eltavan.rimusic.enums.WallpaperType

/**
 * Shared lambda for the UI settings enum entries: depending on [classId] it either
 * supplies the values of an enum list entry or is a no-op change callback.
 */
class ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(private val classId: Int) : (Any?) -> Any? {
    /**
     * The result is typed Any?, so a caller must cast it back to the array type it expects for
     * that selector. A mismatched cast fails at runtime with ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        // Each selector appears only once, so branch order has no effect. For example, classId 8
        // yields Language.values(), an array holding one element per Language constant in
        // declaration order.
        return when (classId) {
            28 -> { PlatformIndicatorType.values() }
            // Returns Unit whatever the argument is, so this instance fits where a callback's
            // result is discarded.
            27 -> { Unit }
            26 -> { FontType.values() }
            25 -> { Unit }
            24 -> { HomeScreenTabs.values() }
            23 -> { Unit }
            22 -> { MaxTopPlaylistItems.values() }
            21 -> { Unit }
            20 -> { UiType.values() }
            19 -> { NavigationBarPosition.values() }
            18 -> { Unit }
            // Gives the same array type as selector 28, so two instances return
            // PlatformIndicatorType entries.
            17 -> { PlatformIndicatorType.values() }
            16 -> { MaxStatisticsItems.values() }
            15 -> { Unit }
            14 -> { PlayerPosition.values() }
            13 -> { Unit }
            12 -> { RecommendationsNumber.values() }
            11 -> { Unit }
            10 -> { NavigationBarType.values() }
            9 -> { Unit }
            // values() builds a fresh array on each call, so changing a returned array does not
            // affect later calls.
            8 -> { Language.values() }
            7 -> { ExoPlayerCacheLocation.values() }
            6 -> { Unit }
            5 -> { NotificationButtons.values() }
            4 -> { Unit }
            3 -> { WallpaperType.values() }
            // Selectors 2 and 5 both yield NotificationButtons entries.
            2 -> { NotificationButtons.values() }
            1 -> { Unit }
            else -> { Unit }
        }
    }

    /**
     * Holds one shared instance for each selector from 0 to 29. Each field's suffix matches the
     * selector it passes, except INSTANCE, which passes 0.
     */
    companion object {
        /**
         * Selector 0 has no branch of its own and falls to else, so this instance always returns
         * Unit.
         */
        @JvmField val INSTANCE = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(0)
        @JvmField val `INSTANCE$1` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(1)
        /**
         * Fields are ordered by their suffix read as text, so INSTANCE$10 comes before INSTANCE$2.
         * This ordering does not change which selector each field holds.
         */
        @JvmField val `INSTANCE$10` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(10)
        @JvmField val `INSTANCE$11` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(11)
        @JvmField val `INSTANCE$12` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(12)
        @JvmField val `INSTANCE$13` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(13)
        @JvmField val `INSTANCE$14` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(14)
        @JvmField val `INSTANCE$15` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(15)
        @JvmField val `INSTANCE$16` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(16)
        @JvmField val `INSTANCE$17` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(17)
        @JvmField val `INSTANCE$18` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(18)
        @JvmField val `INSTANCE$19` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(19)
        @JvmField val `INSTANCE$2` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(2)
        @JvmField val `INSTANCE$20` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(20)
        @JvmField val `INSTANCE$21` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(21)
        @JvmField val `INSTANCE$22` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(22)
        @JvmField val `INSTANCE$23` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(23)
        @JvmField val `INSTANCE$24` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(24)
        @JvmField val `INSTANCE$25` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(25)
        @JvmField val `INSTANCE$26` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(26)
        @JvmField val `INSTANCE$27` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(27)
        @JvmField val `INSTANCE$28` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(28)
        /**
         * Selector 29 also reaches else and returns Unit, since no branch handles any value above
         * 28.
         */
        @JvmField val `INSTANCE$29` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(29)
        @JvmField val `INSTANCE$3` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(3)
        @JvmField val `INSTANCE$4` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(4)
        @JvmField val `INSTANCE$5` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(5)
        @JvmField val `INSTANCE$6` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(6)
        @JvmField val `INSTANCE$7` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(7)
        @JvmField val `INSTANCE$8` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(8)
        @JvmField val `INSTANCE$9` = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(9)
    }
}
