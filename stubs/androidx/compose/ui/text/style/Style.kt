// Stand-in for Jetpack Compose ui-text styles: alignment, overflow and decoration values.
package androidx.compose.ui.text.style

enum class TextAlign { Left, Right, Center, Justify, Start, End, Unspecified }

enum class TextOverflow { Clip, Ellipsis, Visible }

enum class TextDecoration { None, Underline, LineThrough }
