/*
 * Names the four built-in playlists: favorites, offline, downloaded and top.
 */
package it.eltavan.rimusic.enums

enum class BuiltInPlaylist { Favorites, Offline, Downloaded, Top }
