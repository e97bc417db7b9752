/*
 * Runs one of several unrelated zero-argument actions chosen by classId, casting first and second
 * to the types that action needs. The branches pass Toaster.findCommonPath of a file collection to
 * a callback, build and configure a DownloadManager, hand a new HTTP/2 stream to its connection's
 * listener, apply peer settings received on an HTTP/2 connection, or forward settings to that
 * listener. Only the download branch returns a meaningful value; the others return Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER")

package me.bradalia.utils

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import it.eltavan.rimusic.service.modern.PlayerServiceModernListener
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import me.bradalia.impl.DownloadHelperImpl
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Connection.ReaderRunnable
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

@Suppress("WARNINGS")
class PathUtilsLambda0(
    val first: Any,
    val second: Any,
    val classId: Int
): () -> Any {
    override fun invoke(): Any {
        when (classId) {
            0    -> {
                (first as (Any?) -> Unit).invoke(Toaster.findCommonPath(second as Collection<File>))
            }
            1    -> {
                val impl = first as DownloadHelperImpl
                val factory = second as DataSource.Factory
                val listener = PlayerServiceModernListener(1, impl)
                val context = impl.context
                // The manager shares impl's download cache and executor, and keeps its download
                // index in a standalone database opened on impl's context.
                val manager = DownloadManager(context, StandaloneDatabaseProvider(context), impl.downloadCache, factory, impl.executor)
                // At most three downloads run at once, a failing download is retried at least
                // twice, and none start without a network connection.
                manager.maxParallelDownloads = 3
                manager.minRetryCount = 2
                manager.requirements = Requirements(Requirements.NETWORK)
                manager.addListener(listener)
                return manager
            }
            2    -> {
                val connection = first as Http2Connection
                val stream = second as Http2Stream
                // An IOException from the listener is logged and resets only this stream with
                // PROTOCOL_ERROR; a second IOException while closing is dropped, so the connection
                // itself stays open.
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.get().log("Http2Connection.Listener failure for " + connection.connectionName, Platform.INFO, e)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {}
                }
                return Unit
            }
            3    -> {
                val runnable = first as ReaderRunnable
                val settings = second as Settings
                val ref = Ref.ObjectRef<Settings>()
                // The owning connection is read through reflection from a private field of the
                // reader runnable.
                val connection = ReaderRunnable::class.java.getDeclaredField("this$0").also { it.isAccessible = true }.get(runnable) as Http2Connection
                val delta: Long
                val streamsToNotify: Array<Http2Stream>?
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.peerSettings
                        val newPeerSettings = Settings()
                        // Merging the previous settings and then the incoming ones keeps every
                        // value the peer did not resend.
                        newPeerSettings.merge(previousPeerSettings)
                        newPeerSettings.merge(settings)
                        ref.element = newPeerSettings
                        // For example, an initial window moving from 65535 to 131070 gives a delta
                        // of 65535; a zero delta or no open streams leaves streamsToNotify null.
                        delta = newPeerSettings.initialWindowSize.toLong() - previousPeerSettings.initialWindowSize
                        streamsToNotify = if (delta != 0L && connection.streams.isNotEmpty())
                            connection.streams.values.toTypedArray()
                        else
                            null
                        connection.peerSettings = ref.element
                        (Http2Connection::class.java.getDeclaredField("settingsListenerQueue").also { it.isAccessible = true }.get(connection) as okhttp3.internal.concurrent.TaskQueue).execute(connection.connectionName + " onSettings") {
                            connection.listener.onSettings(connection, ref.element)
                        }
                    }
                    try {
                        connection.writer.applyAndAckSettings(ref.element)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        connection.close(code, code, e)
                    }
                }
                // Streams are adjusted after the connection locks are released, each under its own
                // monitor; a negative delta shrinks the window without waking anyone.
                if (streamsToNotify != null) {
                    for (stream in streamsToNotify) {
                        synchronized(stream) {
                            stream.writeBytesMaximum += delta
                            // Wake writers blocked on the flow-control window
                            if (delta > 0L) {
                                (stream as Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Any classId outside 0 to 3 ends up here and reports the settings held in the
                // shared reference to the listener.
                val connection = first as Http2Connection
                val ref = second as Ref.ObjectRef<Settings>
                connection.listener.onSettings(connection, ref.element)
            }
        }
        return Unit
    }
}
