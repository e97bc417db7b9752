package it.eltavan.rimusic.ui.screens.home

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

import me.bradalia.database.AlbumTable_Impl

/**
 * The arity of 3 and the signature string describe the referenced updateTitle method to the
 * callable-reference machinery.
 */
object HomeAlbumHomeAlbumsClosure8x1x1x3x1x4x4x1 : FunctionReferenceImpl(
    3, AlbumTable_Impl::class.java, "updateTitle", "updateTitle(Ljava/lang/String;Ljava/lang/String;)I", 0
), Function3<AlbumTable_Impl, String, String, Any?> {
    override fun invoke(p0: AlbumTable_Impl, p1: String, p2: String): Int {
        return p0.updateTitle(p1, p2)
    }
}
