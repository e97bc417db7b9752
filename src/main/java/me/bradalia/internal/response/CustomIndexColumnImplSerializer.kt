/*
 * Reads and writes a custom index column as a structure with one required element,
 * musicCustomIndexColumnRenderer, and hands that element's contents to
 * CustomIndexColumnImplRendererImpl's serializer. Decoding loops over element indices, records
 * each element it sees in a bitmask, and checks the bitmask after the structure ends. Encoding
 * writes the single element. The suppression allows calls to the library's internal plugin
 * helpers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")

package me.bradalia.internal.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object CustomIndexColumnImplSerializer: GeneratedSerializer<MusicResponsiveListItemRendererImpl.CustomIndexColumnImpl> {
    /**
     * The element count of 1 matches the single addElement call, so index 0 is the only valid
     * element index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("me.bradalia.internal.response.MusicResponsiveListItemRendererImpl.CustomIndexColumnImpl", this, 1)
        .apply { addElement("musicCustomIndexColumnRenderer", isOptional = false) }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CustomIndexColumnImplRendererImpl.serializer())

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRendererImpl.CustomIndexColumnImpl {
        val structure = decoder.beginStructure(descriptor)
        var decoding = true
        var seen = 0
        var renderer: CustomIndexColumnImplRendererImpl? = null
        while (decoding) {
            // An index of -1 marks the end of the structure. Any index other than 0 names an
            // element the descriptor lacks, so it fails with UnknownFieldException.
            when (val index = structure.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // Passing the earlier renderer lets a repeated key in the input be decoded
                    // against the value already read.
                    renderer = structure.decodeSerializableElement(
                        descriptor,
                        0,
                        CustomIndexColumnImplRendererImpl.serializer(),
                        renderer
                    )
                    // Bit 0x1 stands for element 0. For example, after this element is read, seen
                    // becomes 1; if the element never appears, seen stays 0 and the check below
                    // rejects it.
                    seen = seen or 0x1
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        // The single element is required
        if (seen and 0x1 != 0x1) throwMissingFieldException(seen, 0x1, descriptor)
        // The non-null assertion holds because the bitmask check above throws unless element 0 was
        // decoded.
        return MusicResponsiveListItemRendererImpl.CustomIndexColumnImpl(musicCustomIndexColumnRenderer = renderer!!)
    }

    /**
     * Always writes element 0, because the descriptor marks that element as not optional.
     */
    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRendererImpl.CustomIndexColumnImpl) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeSerializableElement(
            descriptor,
            0,
            CustomIndexColumnImplRendererImpl.serializer(),
            value.musicCustomIndexColumnRenderer
        )
        structure.endStructure(descriptor)
    }

}
