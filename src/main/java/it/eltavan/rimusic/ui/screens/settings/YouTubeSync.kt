package it.eltavan.rimusic.ui.screens.settings

import app.ixtevik.android.Preferences

/** Library changes go to the signed-in account too: an account is signed in and has a sync id. */
fun isYouTubeSyncEnabled(): Boolean =
    Preferences.YOUTUBE_COOKIES.value.isNotEmpty() && Preferences.YOUTUBE_SYNC_ID.value.isNotEmpty()
