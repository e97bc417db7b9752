/*
 * Two styles for the player timeline: Default or ThinBar.
 */
package it.eltavan.rimusic.enums

enum class PlayerTimelineType { Default, ThinBar }
