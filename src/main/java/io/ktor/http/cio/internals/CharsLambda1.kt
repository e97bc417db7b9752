package io.ktor.http.cio.internals

import androidx.compose.runtime.Composer

/**
 * The bodies of AppNavigation's constant composable slots (classIds 23-27); each composes nothing
 * of its own.
 */
class CharsLambda1(private val classId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
