/*
 * Two-valued state, Collapsed or Expanded, with no other data.
 */
package it.eltavan.rimusic.ui.components

enum class MultiFabState { Collapsed, Expanded }
