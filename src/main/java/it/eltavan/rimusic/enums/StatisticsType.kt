/*
 * Lists the time spans, each with a localized label and an icon; every span uses the same calendar
 * icon.
 */
package it.eltavan.rimusic.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import me.bradalia.enums.stringOf
import me.bradalia.ixtevik.nightly.R

/** The time spans the statistics page sums listening over. */
enum class StatisticsType(@StringRes private val textId: Int, @DrawableRes val iconId: Int) {
    Today(R.string.today, R.drawable.calendar),
    OneWeek(R.string.one_week, R.drawable.calendar),
    OneMonth(R.string.one_month, R.drawable.calendar),
    OneYear(R.string.one_year, R.drawable.calendar),
    All(R.string.all, R.drawable.calendar);

    /**
     * Unlike the package's other labelled enums, this one does not implement TextView; callers
     * pass only the composer, with no changed flag.
     */
    fun getText(composer: Composer): String = composer.stringOf(textId)
}
