/*
 * Lists the queue loop modes: Default, RepeatOne and RepeatAll.
 */
package it.eltavan.rimusic.enums

enum class QueueLoopType { Default, RepeatOne, RepeatAll }
