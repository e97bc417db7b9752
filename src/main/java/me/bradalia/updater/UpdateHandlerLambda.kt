/*
 * Bundles several unrelated callbacks into one two-argument function object, where the classId
 * fixed at construction selects the behaviour. The behaviours are running composable content,
 * folding over coroutine context elements, building serializers for parametrized classes, skipping
 * an empty composable group and logging a playlist failure. Arguments arrive untyped and are cast
 * inside each case, so a mismatched argument raises ClassCastException. The thread-state fold is
 * the only case that mutates data, namely the ThreadState passed to it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package me.bradalia.updater

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import app.ixtevik.database.models.PlaylistPreview

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadLocalElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

import org.jetbrains.compose.resources.PreviewContextConfigurationEffect

import timber.log.Timber

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

// Compiled composable lambdas are invoked as (Composer, Int) -> Unit
private val updateHandlerContent: (Composer, Int) -> Unit = { _, _ -> UpdateHandler() }
private val previewContextContent: (Composer, Int) -> Unit = { _, _ -> PreviewContextConfigurationEffect() }

class UpdateHandlerLambda(val classId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The leading Int is discarded, so both constructor shapes give the same classId.
     */
    constructor(unused: Int, classId: Int) : this(classId)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when( classId ) {
            0   -> {
                val composer = p1 as Composer
                updateHandlerContent(composer, 1)
                return Unit
            }
            1   -> {
                val count = p1 as Int
                val elem = p2 as CoroutineContext.Element
                // This is a counting fold that ignores the element, so starting from 0 over three
                // elements gives 3.
                return count + 1
            }
            2   -> {
                val elem = p2 as CoroutineContext.Element
                // A ThreadLocalElement met while the count is 0 replaces the count with the
                // element itself, and otherwise adds one; any other element leaves the accumulator
                // unchanged.
                return if (elem is ThreadLocalElement<*>) {
                    (p1 as? Int ?: 1).let { count ->
                        if (count == 0) elem else count + 1
                    }
                }
                else p1
            }
            3   -> {
                val result = p1 as ThreadLocalElement<*>?
                val elem = p2 as CoroutineContext.Element
                // Keeps the first ThreadLocalElement found, because once result is non-null later
                // elements are ignored.
                return result ?: (elem as? ThreadLocalElement<*>)
            }
            4   -> {
                val state = p1 as ThreadState
                when( val element = p2 as CoroutineContext.Element ) {
                    is ThreadLocalElement<*>  -> {
                        // The previous thread value is saved so it can be restored later; values
                        // and elements are parallel arrays indexed by i, which must stay below
                        // their size.
                        val oldValue = element.updateThreadContext(state.context)

                        val i = state.i
                        state.values[i] = oldValue
                        state.i = i + 1
                        state.elements[i] = element as ThreadContextElement<Any?>
                    }
                }

                return state
            }
            5   -> {
                val kClass = p1 as KClass<Any>
                val kTypes = p2 as List<KType>
                return kClass.parametrizedSerializerOrNull(
                    EmptySerializersModule.serializersForParameters(kTypes, true)!!
                ) { kTypes[0].classifier }
            }
            6   -> {
                val kClass = p1 as KClass<Any>
                val kTypes = p2 as List<KType>
                // Same lookup as case 5, except that a serializer, if one is found, is wrapped to
                // also accept null.
                return kClass.parametrizedSerializerOrNull(
                    EmptySerializersModule.serializersForParameters(kTypes, true)!!
                ) { kTypes[0].classifier }?.nullable
            }
            7   -> { // Empty composable content
                val composer = p1 as Composer
                val changed = p2 as Int
                // With changed = 2 the first argument is false and the composer may skip; with
                // changed = 0 or 1 it is true.
                if( !composer.shouldExecute((changed and 3) != 2, changed and 1) )
                    composer.skipToGroupEnd()
                return Unit
            }
            8   -> {
                val throwable = p1 as Throwable
                val playlistPreview = p2 as PlaylistPreview

                Timber.e( "Failed to add songs to playlist ${playlistPreview.playlist.name} on HomeSongs" )
                throwable.printStackTrace()
                return Unit
            }
            else -> {
                // Any classId outside 0 to 8 lands here.
                val composer = p1 as Composer
                previewContextContent(composer, 1)
                return Unit
            }
        }
    }
}
