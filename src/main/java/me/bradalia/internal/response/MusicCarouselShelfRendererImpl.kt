/*
 * Serializable model of a carousel shelf. It holds a header, a list of content items, an item size
 * string and an optional items-per-column string. The nested classes cover the header's title and
 * the per-item renderer slots. None are data classes, so each overrides equals, hashCode and
 * toString by hand, compares the same fields in both, and keeps equal objects hashing equally.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
class MusicCarouselShelfRendererImpl(
    val header: me.bradalia.internal.response.HeaderImpl,
    val contents: List<ContentImpl> = emptyList(),
    val itemSize: String,
    val numItemsPerColumn: String?
) {

    @Serializable
    class HeaderImpl(
        val musicCarouselShelfBasicHeaderRenderer: MusicCarouselShelfBasicHeaderRendererImpl
    ) {
        @Serializable
        class MusicCarouselShelfBasicHeaderRendererImpl(
            val title: TextsImpl
        ) {
            /**
             * A title hash of 2 gives 62; equal titles always give equal hashes.
             */
            override fun hashCode(): Int {
                return 31 * title.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MusicCarouselShelfBasicHeaderRendererImpl) return false

                if( title != other.title ) return false

                return true
            }

            override fun toString(): String =
                "MusicCarouselShelfBasicHeaderRendererImpl(" +
                "title=$title)"
        }

        override fun hashCode(): Int =
            musicCarouselShelfBasicHeaderRenderer.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderImpl) return false

            if( musicCarouselShelfBasicHeaderRenderer != other.musicCarouselShelfBasicHeaderRenderer ) return false

            return true
        }

        override fun toString(): String =
            "HeaderImpl(" +
            "musicCarouselShelfBasicHeaderRenderer=$musicCarouselShelfBasicHeaderRenderer)"
    }

    /**
     * Either renderer may be null, for example when an item only carries the other kind.
     */
    @Serializable
    class ContentImpl(
        val musicResponsiveListItemRenderer: MusicResponsiveListItemRendererImpl?,
        val musicTwoRowItemRenderer: MusicTwoRowItemRendererImpl?
    ) {
        /**
         * A null renderer adds 0, so a first hash of 5 with a null second gives 155.
         */
        override fun hashCode(): Int =
            31 * (musicResponsiveListItemRenderer?.hashCode() ?: 0) +
                    (musicTwoRowItemRenderer?.hashCode() ?: 0)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentImpl) return false

            if (musicResponsiveListItemRenderer != other.musicResponsiveListItemRenderer) return false
            if (musicTwoRowItemRenderer != other.musicTwoRowItemRenderer) return false

            return true
        }

        override fun toString(): String =
            "ContentImpl(" +
            "musicResponsiveListItemRenderer=$musicResponsiveListItemRenderer, " +
            "musicTwoRowItemRenderer=$musicTwoRowItemRenderer)"
    }

    /**
     * Folds the fields in a fixed order, so reordering them changes hash values. Hashes 1, 1, 1
     * and a null give ((1·31+1)·31+1)·31 = 30783.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + contents.hashCode()
        result = 31 * result + itemSize.hashCode()

        result = 31 * result + (numItemsPerColumn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicCarouselShelfRendererImpl) return false

        if( header != other.header ) return false
        // List equality compares the lists element by element through ContentImpl.equals.
        if( contents != other.contents ) return false
        if( itemSize != other.itemSize ) return false

        if( numItemsPerColumn != other.numItemsPerColumn ) return false

        return true
    }

    override fun toString(): String =
        "MusicCarouselShelfRendererImpl(" +
                "header=$header, " +
                "contents=$contents, " +
                "itemSize=$itemSize, " +
                "numItemsPerColumn=$numItemsPerColumn)"
}
