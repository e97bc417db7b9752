package app.ixtevik.android.coil3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** The app's image loading. */
object ImageFactory {
    /** The image at [url] in [modifier]'s bounds, scaled as [contentScale] says; [placeholder] until it loads. */
    fun AsyncImage(url: String, modifier: Modifier, contentDescription: String?, contentScale: ContentScale, placeholder: Painter?,
                   composer: Composer, changed: Int, default: Int) =
        AsyncImage(url, contentDescription, modifier, placeholder, contentScale = contentScale)
}
