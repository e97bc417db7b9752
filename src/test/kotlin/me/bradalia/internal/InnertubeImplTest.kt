/*
 * Runs InnertubeImpl against InnertubeServer, read before each test. It checks that charts are
 * built per country code, with the country menu, song and playlist sections, ranking and explicit
 * flags. It also checks that next builds a queue from a song and playlist id and that accountInfo
 * returns the listener's name.
 */
package me.bradalia.internal

import kotlinx.coroutines.runBlocking
import me.bradalia.innertube.model.InnertubePlaylist
import me.bradalia.innertube.model.InnertubeSong
import me.bradalia.internal.model.InnertubeChartsImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubs.innertube.InnertubeServer

class InnertubeImplTest {
    @Before
    fun pointAtStandIn() {
        // The value is thrown away; the property is read only for the setup its getter performs.
        InnertubeServer.local
    }

    @Test
    fun chartsRankPerCountryWithTheCountryMenu() = runBlocking {
        val italy = InnertubeImpl.charts("IT").getOrThrow()
        val menu = (italy as InnertubeChartsImpl).menu
        // The menu keeps the same four countries, in this order, whichever country is asked for.
        assertEquals(listOf("US", "IT", "DE", "BR"), menu.items.map { it.countryCode })
        assertEquals("Germany", menu.items[2].countryDisplayName)
        assertEquals(listOf("Top songs · Italy", "Top playlists"), italy.sections.map { it.title })
        val songs = italy.sections[0].contents.map { it as InnertubeSong }
        assertEquals(listOf("Onde di Sale", "Vento del Sud", "Neon Rain"), songs.take(3).map { it.name })
        // single also proves that exactly one song carries that name.
        assertTrue(songs.single { it.name == "Midnight Avenue" }.isExplicit)
        assertEquals("Rainy Day Mix", (italy.sections[1].contents[0] as InnertubePlaylist).name)

        val us = InnertubeImpl.charts("US").getOrThrow()
        assertEquals("Neon Rain", (us.sections[0].contents[0] as InnertubeSong).name)
        // An unknown country code comes back as a failed Result rather than a thrown exception.
        assertTrue(InnertubeImpl.charts("XX").isFailure)
    }

    @Test
    fun nextAndAccount() = runBlocking {
        val queue = InnertubeImpl.next("ktLcSong001", "PLnightDrive0000002").getOrThrow()
        assertEquals(listOf("Harbor Lights", "Silver Rain", "Midnight Avenue"), queue.map { it.name })
        assertTrue(queue[2].isExplicit)
        assertEquals("Stand-in Listener", InnertubeImpl.accountInfo().getOrThrow()!!.name)
    }
}
