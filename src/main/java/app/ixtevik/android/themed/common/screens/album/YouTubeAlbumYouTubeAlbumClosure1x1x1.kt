package app.ixtevik.android.themed.common.screens.album

import androidx.compose.runtime.MutableState
import it.eltavan.innertube.Innertube
import kotlinx.coroutines.CoroutineScope

/** The background load of two albums: each browse id's page into its result, then loading is over. */
class YouTubeAlbumYouTubeAlbumClosure1x1x1(
    private val firstBrowseId: String,
    private val secondBrowseId: String,
    private val firstResult: MutableState<*>,
    private val secondResult: MutableState<*>,
    private val isLoading: MutableState<Boolean>,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (firstResult as MutableState<Any?>).value = Innertube.albumPage(firstBrowseId).getOrNull()
        (secondResult as MutableState<Any?>).value = Innertube.albumPage(secondBrowseId).getOrNull()
        isLoading.value = false
    }
}
