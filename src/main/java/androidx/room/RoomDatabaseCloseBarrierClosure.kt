package androidx.room

import it.eltavan.rimusic.ui.components.MenuState
import kotlin.jvm.internal.FunctionReferenceImpl

/** A bound function reference of the app (compiled form); the player menu passes `menuState::hide`. */
class RoomDatabaseCloseBarrierClosure(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, unused: Int, classId: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() = (boundReceiver as MenuState).hide()
}
