/*
 * Converts the queue content wrapper, an object whose one required element holds the playlist
 * panel. The panel itself is handed to the panel serializer in the neighbouring file. The
 * descriptor puts a JsonNames annotation on that element, so a Json decoder also maps an
 * alternative key onto index 0 and one wrapper type reads both shapes. Decoding follows the same
 * loop and seen check as the other renderer serializers. JsonNames affects only decoding, so
 * serialize writes the primary name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package it.eltavan.innertube.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonNames

object NextResponseMusicQueueRendererContentSerializer :
    GeneratedSerializer<NextResponse.MusicQueueRenderer.Content> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "it.eltavan.innertube.models.NextResponse.MusicQueueRenderer.Content",
            this,
            1,
        ).apply {
            // pushAnnotation attaches to the element added most recently, so it must come after
            // this addElement call.
            addElement("playlistPanelRenderer", false)
            // The renderer is also accepted under its continuation key
            pushAnnotation(JsonNames("playlistPanelContinuation"))
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 is described as a nullable panel, so an explicit null under either key is
        // accepted.
        return arrayOf(NextResponseMusicQueueRendererContentPlaylistPanelRendererSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): NextResponse.MusicQueueRenderer.Content {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var playlistPanelRenderer: NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer? = null
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    playlistPanelRenderer = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        NextResponseMusicQueueRendererContentPlaylistPanelRendererSerializer,
                        playlistPanelRenderer,
                    )
                    // Example: an object keyed "playlistPanelContinuation" reaches index 0 through
                    // the alternative name, sets seen to 1 and passes the check. An object with
                    // neither key leaves seen at 0 and throws.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The element is required, so decoding fails when it never appeared
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The panel may be null here, but only when the key was present with a null value.
        return NextResponse.MusicQueueRenderer.Content(playlistPanelRenderer)
    }

    override fun serialize(encoder: Encoder, value: NextResponse.MusicQueueRenderer.Content) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Output carries "playlistPanelRenderer" even for a wrapper that was read from the
        // continuation key.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            NextResponseMusicQueueRendererContentPlaylistPanelRendererSerializer,
            value.playlistPanelRenderer,
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because the wrapper takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

/**
 * serializer() always returns the single serializer object, so nothing is created per call.
 */
class NextResponseMusicQueueRendererContentCompanion {
    fun serializer(): KSerializer<NextResponse.MusicQueueRenderer.Content> {
        return NextResponseMusicQueueRendererContentSerializer
    }
}
