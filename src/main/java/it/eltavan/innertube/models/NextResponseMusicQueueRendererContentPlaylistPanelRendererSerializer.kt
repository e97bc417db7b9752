/*
 * Converts the playlist panel, whose two required keys hold lists: "contents", the panel entries,
 * and "continuations". The two list serializers are built lazily once and shared by
 * childSerializers, deserialize and serialize, so all three describe and read the lists the same
 * way. Each entry goes through the entry serializer in the neighbouring file, and each
 * continuation goes through Continuation's serializer. A companion class at the end exposes the
 * singleton.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

package it.eltavan.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object NextResponseMusicQueueRendererContentPlaylistPanelRendererSerializer :
    GeneratedSerializer<NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "it.eltavan.innertube.models.NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer",
            this,
            2,
        ).apply {
            // Both keys must appear but may be null. An empty array decodes to an empty list, not
            // to null, so callers still see null and empty as different.
            addElement("contents", false)
            addElement("continuations", false)
        }

    /**
     * by lazy, in its default synchronized mode, builds the list serializer on first access and
     * returns that same instance afterwards.
     */
    private val contentsSerializer by lazy {
        ListSerializer(NextResponseMusicQueueRendererContentPlaylistPanelRendererContentSerializer)
    }

    private val continuationsSerializer by lazy {
        ListSerializer(Continuation.serializer())
    }

    /**
     * nullable wraps the shared list serializers, so index 0 is described as a nullable list of
     * entries and index 1 as a nullable list of continuations.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(contentsSerializer.nullable, continuationsSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var contents: List<NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content>? = null
        var continuations: List<Continuation>? = null
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // contents keeps whatever the last read of index 0 returned, because the
                    // current value is handed back in on each read.
                    contents = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        contentsSerializer,
                        contents,
                    )
                    seen = seen or 1
                }
                1 -> {
                    continuations = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        continuationsSerializer,
                        continuations,
                    )
                    // Example: {"contents": [], "continuations": null} sets bits 1 and 2, so seen
                    // is 3 and decoding yields an empty list and null. {"contents": []} alone
                    // leaves seen at 1 and throws.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both elements are required, so decoding fails when one never appeared
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Arguments go in constructor order, with contents before continuations.
        return NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer(contents, continuations)
    }

    override fun serialize(encoder: Encoder, value: NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Encoding uses the same lazy list serializers as decoding and writes in index order.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, contentsSerializer, value.contents)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, continuationsSerializer, value.continuations)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because the panel type is not generic.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

/**
 * serializer() returns the shared object, so every caller gets the same lazily built list
 * serializers.
 */
class NextResponseMusicQueueRendererContentPlaylistPanelRendererCompanion {
    fun serializer(): KSerializer<NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer> {
        return NextResponseMusicQueueRendererContentPlaylistPanelRendererSerializer
    }
}
