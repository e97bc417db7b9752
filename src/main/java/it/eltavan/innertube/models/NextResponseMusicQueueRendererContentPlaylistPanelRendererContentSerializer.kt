/*
 * Reads and writes one entry of the playlist panel. An entry is an object with two required keys,
 * "playlistPanelVideoRenderer" and "automixPreviewVideoRenderer", and either may hold null.
 * Decoding loops over the indices the decoder reports and records each read as a bit in seen. Only
 * after the object is closed does it check that both bits are set, and then it builds the entry.
 * The automix element goes to the serializer object in the neighbouring file, and the video
 * renderer goes to PlaylistPanelVideoRenderer's own serializer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

package it.eltavan.innertube.models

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

object NextResponseMusicQueueRendererContentPlaylistPanelRendererContentSerializer :
    GeneratedSerializer<NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content> {

    /**
     * The count of 2 must match the addElement calls, and their order fixes indices 0 and 1 as
     * used in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "it.eltavan.innertube.models.NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content",
            this,
            2,
        ).apply {
            // Both keys are required, so an entry that carries only one of them fails to decode.
            addElement("playlistPanelVideoRenderer", false)
            addElement("automixPreviewVideoRenderer", false)
        }

    /**
     * Entry order must mirror the element indices. The automix serializer object is referenced
     * directly, not through its companion class.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PlaylistPanelVideoRenderer.serializer().nullable,
            NextResponseMusicQueueRendererContentPlaylistPanelRendererContentAutomixPreviewVideoRendererSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var playlistPanelVideoRenderer: PlaylistPanelVideoRenderer? = null
        var automixPreviewVideoRenderer: NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer? = null
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    playlistPanelVideoRenderer = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        PlaylistPanelVideoRenderer.serializer(),
                        playlistPanelVideoRenderer,
                    )
                    // Each element owns one bit: index 0 sets bit 1 and index 1 sets bit 2. Using
                    // or keeps earlier bits, so the order of keys in the input does not matter.
                    seen = seen or 1
                }
                1 -> {
                    automixPreviewVideoRenderer = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        NextResponseMusicQueueRendererContentPlaylistPanelRendererContentAutomixPreviewVideoRendererSerializer,
                        automixPreviewVideoRenderer,
                    )
                    // Example: input with only "automixPreviewVideoRenderer" leaves seen at 2.
                    // Since 2 and 3 gives 2, not 3, throwMissingFieldException reports
                    // "playlistPanelVideoRenderer" as missing.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both elements are required, so decoding fails when one never appeared
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Arguments follow constructor order, with the video renderer first and the automix
        // renderer second.
        return NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content(
            playlistPanelVideoRenderer,
            automixPreviewVideoRenderer,
        )
    }

    /**
     * Both elements are written in index order, each even when null, so a format that writes nulls
     * emits both required keys.
     */
    override fun serialize(encoder: Encoder, value: NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            PlaylistPanelVideoRenderer.serializer(),
            value.playlistPanelVideoRenderer,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            1,
            NextResponseMusicQueueRendererContentPlaylistPanelRendererContentAutomixPreviewVideoRendererSerializer,
            value.automixPreviewVideoRenderer,
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Nothing to report, since the entry type takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
