package me.bradalia.internal.response

// Other names the models use for the same shapes
typealias TextsImpl = RunsImpl
typealias Text = RunsImpl
typealias NextResponseImplContentsImplSingleColumnMusicWatchNextResultsRendererImplTabbedRendererImpl =
    NextResponseImpl.ContentsImpl.SingleColumnMusicWatchNextResultsRendererImpl.TabbedRendererImpl
typealias NextResponseImplPlayerOverlaysImplRendererImplBrowserMediaSessionImplRendererImpl =
    PlayerOverlaysImpl.RendererImpl.BrowserMediaSessionImpl.RendererImpl
