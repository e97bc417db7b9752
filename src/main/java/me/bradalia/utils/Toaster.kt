package me.bradalia.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import it.eltavan.rimusic.Dependencies
import me.bradalia.ixtevik.nightly.R
import java.io.File

/** Short messages for the user, shown on the main thread from wherever they are raised. */
object Toaster {

    enum class Type { SUCCESS, WARNING, ERROR }

    /** Shows the string [messageId], formatted with [formatArgs]; [type] marks what kind of news it is. */
    fun toast(@StringRes messageId: Int, type: Type, vararg formatArgs: Any?) {
        val context = Dependencies.appContext()
        show(context.getString(messageId, *formatArgs), type)
    }

    fun noInternet() = toast(R.string.no_internet, Type.ERROR)

    private fun show(message: String, type: Type) {
        val context = Dependencies.appContext()
        val duration = if (type == Type.ERROR) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, duration).show() }
    }

    /** The deepest folder that holds every one of [files], or null when they share none. */
    fun findCommonPath(files: Collection<File>): String? {
        val paths = files.map { it.absoluteFile.parentFile?.path?.split(File.separatorChar) ?: return null }
        if (paths.isEmpty()) return null
        var common = paths.first()
        for (path in paths.drop(1))
            common = common.zip(path).takeWhile { (a, b) -> a == b }.map { it.first }
        return if (common.isEmpty()) null else common.joinToString(File.separator).ifEmpty { File.separator }
    }
}
