// Stands in for the streaming service's media: artwork images and short audio streams it makes.
package stubs.innertube

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.log10
import kotlin.math.sin
import kotlin.math.sqrt

object Media {
    const val RATE = 22050
    const val MILLIS = 1500L
    private const val AMPLITUDE = 8000

    /** The tones' RMS level against full scale. */
    val loudnessDb = 20 * log10(AMPLITUDE / sqrt(2.0) / Short.MAX_VALUE)

    /** A mono 16-bit WAV of a tone whose pitch depends on the track [id]. */
    fun wav(id: String): ByteArray {
        val frequency = 220.0 * (1 + Math.floorMod(id.hashCode(), 12) / 12.0)
        val samples = (RATE * MILLIS / 1000).toInt()
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        repeat(samples) { buffer.putShort((sin(2 * PI * frequency * it / RATE) * AMPLITUDE).toInt().toShort()) }
        return buffer.array()
    }

    /** A square PNG with a diagonal band, coloured from [key]. */
    fun png(key: String, size: Int): ByteArray {
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        val base = Color.getHSBColor((key.hashCode() and 0xffff) / 65535f, 0.6f, 0.8f)
        for (x in 0 until size) for (y in 0 until size)
            image.setRGB(x, y, if ((x + y) * 4 / size == 3) base.brighter().rgb else base.rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
