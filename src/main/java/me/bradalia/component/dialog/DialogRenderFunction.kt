package me.bradalia.component.dialog

import it.eltavan.rimusic.ui.components.MenuState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound references that dialogs and menus use to close; every id in use is `MenuState::hide`. */
class DialogRenderFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
                           unused: Int, private val classId: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (boundReceiver as MenuState).hide()
}
