package okhttp3

/** Merged app callback; id 19 closes the player from its menu. */
class HandshakeLambda0(classId: Int, private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() = onClose()
}
