package coil3.disk

/**
 * Shared click handlers; [classId] selects which one runs. Id 13 is the click on a header, which
 * does nothing.
 */
class UtilsLambda0(val classId: Int) : () -> Unit {
    override fun invoke() = Unit
}
