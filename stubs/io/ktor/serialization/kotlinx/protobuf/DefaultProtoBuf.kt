// Stands in for ktor's ktor-serialization-kotlinx-protobuf (not served by the registry): the
// default ProtoBuf format, handing on to kotlinx-serialization-protobuf.
@file:OptIn(ExperimentalSerializationApi::class)

package io.ktor.serialization.kotlinx.protobuf

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoBuf

val DefaultProtoBuf: ProtoBuf = ProtoBuf.Default
