package app.ixtevik.android.enums

/** How a list item shows the platform it comes from. */
enum class PlatformIndicatorType { DISABLED, ICON, TEXT }
