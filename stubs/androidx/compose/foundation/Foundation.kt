// Stand-in for Jetpack Compose foundation: the values and interfaces around scrolling and
// indication (ripples) that the app names.
package androidx.compose.foundation

/** Which of two concurrent scrolls wins: a higher priority cancels a lower one. */
enum class MutatePriority { Default, UserInput, PreventUserInput }

/** Something that shows interactions (a press ripple, a highlight) on a node. */
interface Indication

/** An indication made per node, such as a ripple. */
interface IndicationNodeFactory : Indication
