package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * The options of a sort/filter menu; a chosen option's value goes back in a FormData.
 */
@Serializable
data class MusicMultiSelectMenuRendererImpl(val options: List<OptionImpl> = emptyList()) {
    @Serializable
    data class OptionImpl(val musicMultiSelectMenuItemRenderer: ItemImpl?) {
        @Serializable
        data class ItemImpl(val title: RunsImpl, val formItemEntityKey: String)
    }
}
