/*
 * Turns an enum entry into its display string during a Compose composition. Each instance is a
 * three-argument function that takes the entry, the current ComposerImpl and a changed bitmask.
 * invoke routes every call to the private text helper, which wraps the lookup in a replace group
 * on the composer. The companion holds one prebuilt instance for each classId from 0 to 18, so
 * callers can reuse them instead of creating new ones.
 */
package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.runtime.ComposerImpl

import kotlin.jvm.functions.Function3

import me.bradalia.enums.TextView

/**
 * Resolves the display text of an enum entry that implements [TextView].
 *
 * Several identical lambdas share this class; [classId] tells them apart,
 * but every variant behaves the same.
 */
class QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(
    @JvmField val classId: Int
): Function3<Enum<*>, ComposerImpl, Int, String> {
    /**
     * Whatever classId holds, the same text helper receives all three arguments unchanged, and its
     * string is returned.
     */
    override fun invoke(it: Enum<*>, composer: ComposerImpl, changed: Int): String {
        // Ids 1 to 18 each have their own branch, while 0 (used by INSTANCE) and any other value
        // fall to else.
        return when( classId ) {
            1 -> text( it, composer, changed )
            2 -> text( it, composer, changed )
            3 -> text( it, composer, changed )
            4 -> text( it, composer, changed )
            5 -> text( it, composer, changed )
            6 -> text( it, composer, changed )
            7 -> text( it, composer, changed )
            8 -> text( it, composer, changed )
            9 -> text( it, composer, changed )
            10 -> text( it, composer, changed )
            11 -> text( it, composer, changed )
            12 -> text( it, composer, changed )
            13 -> text( it, composer, changed )
            14 -> text( it, composer, changed )
            15 -> text( it, composer, changed )
            16 -> text( it, composer, changed )
            17 -> text( it, composer, changed )
            18 -> text( it, composer, changed )
            else -> text( it, composer, changed )
        }
    }

    /**
     * Requires entry to implement TextView; otherwise the cast throws ClassCastException and no
     * text is produced.
     */
    private fun text( entry: Enum<*>, composer: ComposerImpl, changed: Int ): String {
        // Opens a group that the end call below closes, so the lookup's composition sits in its
        // own group between the two calls.
        composer.startReplaceGroup( -454510955 )
        // Only bits 1 to 3 of changed are passed on: for example, changed 23 (binary 10111) and
        // 0xe gives 6 (binary 0110).
        val text = (entry as TextView).getText( changed and 0xe, composer )
        // Closes the group opened above before the text is returned, keeping start and end
        // balanced on the caller's composer.
        composer.end( false )
        return text
    }

    /**
     * Each field is built once when the companion is initialised and is then shared by every
     * caller.
     */
    companion object {
        @JvmField
        val INSTANCE1 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(1)
        @JvmField
        val INSTANCE2 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(2)
        @JvmField
        val INSTANCE3 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(3)
        @JvmField
        val INSTANCE4 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(4)
        @JvmField
        val INSTANCE5 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(5)
        @JvmField
        val INSTANCE6 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(6)
        @JvmField
        val INSTANCE7 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(7)
        @JvmField
        val INSTANCE8 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(8)
        @JvmField
        val INSTANCE9 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(9)
        @JvmField
        val INSTANCE10 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(10)
        @JvmField
        val INSTANCE11 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(11)
        @JvmField
        val INSTANCE12 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(12)
        @JvmField
        val INSTANCE13 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(13)
        @JvmField
        val INSTANCE14 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(14)
        @JvmField
        val INSTANCE15 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(15)
        @JvmField
        val INSTANCE16 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(16)
        @JvmField
        val INSTANCE17 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(17)
        @JvmField
        val INSTANCE18 = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(18)
        /**
         * Holds classId 0, which takes the else branch of invoke.
         */
        @JvmField
        val INSTANCE = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2(0)
    }
}
