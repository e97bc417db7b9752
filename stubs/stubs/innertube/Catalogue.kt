// Stands in for the music streaming service's catalogue, behind the stand-in of its web API.
package stubs.innertube

/**
 * Holds a fixed in-memory catalogue of artists, albums, songs, playlists, moods and podcasts that
 * the server answers from. Songs and episodes are looked up by id, and words are matched only when
 * every query word occurs in some text. A country's chart ranks by popularity plus 50 for that
 * country's artists: for "IT", Onde di Sale scores 70+50=120 and so beats Neon Rain's 90.
 */
class Artist(val id: String, val name: String, val country: String, val subscribers: String)

class Album(val id: String, val title: String, val artist: Artist, val year: Int)

class Song(val id: String, val title: String, val album: Album, val seconds: Int, val popularity: Int, val explicit: Boolean = false) {
    val duration get() = "%d:%02d".format(seconds / 60, seconds % 60)
}

class Playlist(val id: String, val title: String, val owner: String, val songs: List<Song>)

class Episode(val id: String, val title: String, val date: String, val seconds: Int, val description: String) {
    val duration get() = "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
}

class Mood(val params: String, val title: String, val color: Long, val playlists: List<Playlist>)

class Podcast(val id: String, val title: String, val author: String, val description: String, val episodes: List<Episode>)

/**
 * A small catalogue: three artists with an album each, two playlists, two moods, a podcast, charts in four
 * countries.
 */
object Catalogue {
    val countries = linkedMapOf("US" to "United States", "IT" to "Italy", "DE" to "Germany", "BR" to "Brazil")

    private val nova = Artist("UCnovaLumen0000000000001", "Nova Lumen", "US", "1.2M subscribers")
    private val fiume = Artist("UCfiumeRosso00000000002", "Fiume Rosso", "IT", "480K subscribers")
    private val kalt = Artist("UCkaltesLicht0000000003", "Kaltes Licht", "DE", "95K subscribers")
    val artists = listOf(nova, fiume, kalt)

    private val lights = Album("MPREb_cityLights01", "City Lights", nova, 2021)
    private val mare = Album("MPREb_mareAperto02", "Mare Aperto", fiume, 2019)
    private val nacht = Album("MPREb_nachtzug0003", "Nachtzug", kalt, 2023)
    val albums = listOf(lights, mare, nacht)

    val songs = listOf(
        Song("nvLmSong001", "Neon Rain", lights, 214, 90),
        Song("nvLmSong002", "Midnight Avenue", lights, 187, 75, explicit = true),
        Song("nvLmSong003", "Silver Rain", lights, 242, 60),
        Song("nvLmSong004", "Harbor Lights", lights, 199, 40),
        Song("fmRsSong001", "Onde di Sale", mare, 231, 70),
        Song("fmRsSong002", "Vento del Sud", mare, 205, 55),
        Song("fmRsSong003", "Notte Blu", mare, 263, 30),
        Song("ktLcSong001", "Nachtzug", nacht, 276, 65),
        Song("ktLcSong002", "Eisblumen", nacht, 221, 35),
    )

    val playlists = listOf(
        Playlist("PLrainyDayMix000001", "Rainy Day Mix", "Stand-in Editors", songs.filter { "Rain" in it.title || it.album == mare }),
        Playlist("PLnightDrive0000002", "Night Drive", "Stand-in Editors", songs.filter { it.album != mare }.reversed()),
    )

    val moods = listOf(
        Mood("moodChill", "Chill", 0xFF2A6E8F, playlists.take(1)),
        Mood("moodNight", "Night", 0xFF3B2A8F, playlists.drop(1)),
    )

    val podcasts = listOf(
        Podcast("MPSPPLstandinTalks01", "Liner Notes", "Stand-in Radio", "Talks about how records are made.", listOf(
            Episode("lnEpisode01", "Mixing in small rooms", "Mar 3, 2025", 3492, "Why the room matters more than the desk."),
            Episode("lnEpisode02", "Tape again", "Mar 10, 2025", 2745, "Three bands back on tape."),
        )),
    )

    /** The title of a song or an episode, by its id. */
    fun playable(id: String) = songs.find { it.id == id }?.title ?: podcasts.flatMap { it.episodes }.find { it.id == id }?.title

    /** The songs of [country]'s chart: popularity, with a home-country boost. */
    fun chart(country: String) = songs.sortedByDescending { it.popularity + if (it.album.artist.country == country) 50 else 0 }

    /** Whether every word of [query] occurs in one of [texts]. */
    fun matches(query: String, vararg texts: String) =
        query.lowercase().split(' ').filter { it.isNotBlank() }.let { words ->
            words.isNotEmpty() && words.all { word -> texts.any { word in it.lowercase() } }
        }
}
