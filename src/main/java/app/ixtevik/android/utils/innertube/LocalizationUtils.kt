package app.ixtevik.android.utils.innertube

import app.ixtevik.constant.Language
import java.util.Locale
import me.bradalia.innertube.request.body.Context

/**
 * The locale requests ask for: the chosen language, or the device's for [Language.System].
 */
val Language.locale: Locale
    get() = when (this) {
        Language.System -> Locale.getDefault()
        else -> Locale.forLanguageTag(code)
    }

/** The web client's request context in [language]: its `hl`, and the device's region as `gl`. */
fun webContext(language: Language): Context = Context(
    Context.Client("WEB_REMIX", "1.20250310.01.00", language.locale.toLanguageTag(), Locale.getDefault().country.ifEmpty { null })
)
