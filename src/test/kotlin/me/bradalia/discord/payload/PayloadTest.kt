/*
 * Checks that Payload decodes JSON with the short keys op, d and s into opCode, data and sequence,
 * with a null s giving a null sequence. It also checks that a payload without op fails with
 * MissingFieldException, even when t and s are present.
 */
package me.bradalia.discord.payload

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PayloadTest {
    @Test
    fun decodesShortWireKeys() {
        val payload = Json.decodeFromString<Payload>("""{"op":10,"d":{"heartbeat_interval":41250},"s":null,"t":null}""")
        assertEquals(10, payload.opCode)
        assertEquals(41250, payload.data!!.jsonObject["heartbeat_interval"]!!.jsonPrimitive.int)
        assertNull(payload.sequence)
    }

    @Test(expected = MissingFieldException::class)
    fun rejectsPayloadWithoutOpCode() {
        Json.decodeFromString<Payload>("""{"t":"READY","s":1}""")
    }
}
