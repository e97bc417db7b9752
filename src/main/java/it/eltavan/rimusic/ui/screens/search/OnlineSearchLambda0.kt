/*
 * Wraps the arguments of the OnlineSearch composable in a Function2 that, when invoked with a
 * composer, calls OnlineSearch with the stored values.
 */
package it.eltavan.rimusic.ui.screens.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController

class OnlineSearchLambda0(private val navController: NavHostController, private val textFieldValue: TextFieldValue, private val onValueChange: Function1<TextFieldValue, Unit>, private val onSearch: Function1<String, Unit>, private val content: ComposableLambdaImpl, changed: Int, private val classId : Int) : Function2<Composer?, Int, Unit> {
    /**
     * Both classId branches make the same call. p1 must be a non-null ComposerImpl or the cast
     * throws. p2 is not read: the flags always come from updateChangedFlags(24577).
     */
    override fun invoke(p1: Composer?, p2: Int){
        when(classId){
            0 -> OnlineSearch(navController, textFieldValue, onValueChange, onSearch, content, p1 as ComposerImpl, updateChangedFlags(24577))
            else -> OnlineSearch(navController, textFieldValue, onValueChange, onSearch, content, p1 as ComposerImpl, updateChangedFlags(24577))
        }
    }
}
