// Stands in for coil's ImageRequest (coil-core): what image to load and how to transform it.
// Nothing is fetched here.
package coil3.request

import android.content.Context

import coil3.transform.Transformation

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val transformations: List<Transformation>,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        internal var transformationList: List<Transformation> = emptyList()

        fun data(data: Any?): Builder = apply { this.data = data }

        fun build(): ImageRequest = ImageRequest(context, data, transformationList)
    }
}

/** Sets the transformations applied, in order, to the loaded image. */
fun ImageRequest.Builder.transformations(transformations: List<Transformation>): ImageRequest.Builder =
    apply { transformationList = transformations.toList() }
