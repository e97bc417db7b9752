/*
 * Converts the automix preview renderer, an object with one required "content" key whose value may
 * be null, to and from any kotlinx.serialization format. The descriptor names the single element.
 * deserialize walks the indices the decoder reports and fills a local before it builds the
 * renderer. serialize writes the same element back. The companion class at the end hands out this
 * singleton, so callers reach it through a serializer() method.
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

object NextResponseMusicQueueRendererContentPlaylistPanelRendererContentAutomixPreviewVideoRendererSerializer :
    GeneratedSerializer<NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer> {

    /**
     * Passing this lets the descriptor take its element descriptors from childSerializers. The
     * count of 1 has to match the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "it.eltavan.innertube.models.NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer",
            this,
            1,
        ).apply {
            // The false flag marks the key as not optional, so it must appear in the input even
            // though its value may be null.
            addElement("content", false)
        }

    /**
     * Array order follows element indices, so entry 0 describes "content", and nullable lets an
     * explicit null through.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer.Content.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Starts at null, so an explicit null in the input and a key that was never read look the
        // same until the seen check tells them apart.
        var content: NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer.Content? = null
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The current value is passed in as the previous one, and content keeps
                    // whatever the last read of index 0 returned.
                    content = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer.Content.serializer(),
                        content,
                    )
                    // With a single element, a plain assignment sets the whole mask. For example,
                    // {"content": null} sets seen to 1 and passes the check, while {} leaves it at
                    // 0 and throws.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the required check, so the decoder has finished the object even
        // when decoding then fails.
        compositeDecoder.endStructure(descriptor)
        // The element is required, so decoding fails when it never appeared
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer(content)
    }

    override fun serialize(
        encoder: Encoder,
        value: NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The element goes to the encoder even when it is null, and the format decides how a null
        // is written.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer.Content.serializer(),
            value.content,
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because the renderer has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

/**
 * serializer() returns the same object on every call, so no state belongs to a companion instance.
 */
class NextResponseMusicQueueRendererContentPlaylistPanelRendererContentAutomixPreviewVideoRendererCompanion {
    fun serializer(): KSerializer<NextResponse.MusicQueueRenderer.Content.PlaylistPanelRenderer.Content.AutomixPreviewVideoRenderer> {
        return NextResponseMusicQueueRendererContentPlaylistPanelRendererContentAutomixPreviewVideoRendererSerializer
    }
}
