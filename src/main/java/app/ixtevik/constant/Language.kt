package app.ixtevik.constant

/**
 * The app's language setting; [System] follows the device and stays first.
 */
enum class Language(val code: String) {
    System(""),
    Arabic("ar"),
    Chinese("zh"),
    Czech("cs"),
    Dutch("nl"),
    English("en"),
    French("fr"),
    German("de"),
    Greek("el"),
    Hindi("hi"),
    Indonesian("id"),
    Italian("it"),
    Japanese("ja"),
    Korean("ko"),
    Polish("pl"),
    Portuguese("pt"),
    Romanian("ro"),
    Russian("ru"),
    Spanish("es"),
    Swedish("sv"),
    Turkish("tr"),
    Ukrainian("uk"),
}
