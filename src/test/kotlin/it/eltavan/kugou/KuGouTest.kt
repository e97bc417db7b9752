/*
 * Checks that KuGou.lyrics picks a catalogue entry by artist, title and length. It starts a local
 * KuGou server and points KuGou at it through a system property. The catalogue then holds two cuts
 * of one song that differ only in length.
 */
package it.eltavan.kugou

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.kugou.KuGouServer

class KuGouTest {
    @Test
    fun findsTheLyricsOfTheSongOfThatLength() = runBlocking {
        val server = KuGouServer.start().also { System.setProperty(KuGouServer.PROPERTY, it.baseUrl) }
        server.catalogue += KuGouServer.Entry("1", "The Stand-ins", "Night Drive", 200_000, "[00:01.00]City lights")
        server.catalogue += KuGouServer.Entry("2", "The Stand-ins", "Night Drive", 320_000, "[00:01.00]Extended mix")
        // 201,500 ms is 1,500 from the 200,000 entry and 118,500 from the 320,000 one, so the
        // shorter cut's lyrics come back.
        assertEquals("[00:01.00]City lights", KuGou.lyrics("The Stand-ins", "Night Drive", 201_500).getOrThrow())
        // 260,000 ms is 60,000 from both entries, so neither matches: the result is a successful
        // null, not a failure.
        assertNull(KuGou.lyrics("The Stand-ins", "Night Drive", 260_000).getOrThrow())
        // The length matches exactly, but the artist differs.
        assertNull(KuGou.lyrics("Someone Else", "Night Drive", 200_000).getOrThrow())
        server.stop()
    }
}
