package com.obdenix.innertube.models.body

import kotlinx.serialization.Serializable

class PlayerBody {
    /**
     * Property names become the serialized keys, so renaming poToken changes the wire format.
     */
    @Serializable
    data class ServiceIntegrityDimensions(
        val poToken: String,
    )
}
