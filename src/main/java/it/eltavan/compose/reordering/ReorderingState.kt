package it.eltavan.compose.reordering

/** A list whose rows can be moved: [move] hands a row's old and new index to the list's owner. */
class ReorderingState(private val onMove: (from: Int, to: Int) -> Unit) {
    fun move(from: Int, to: Int) {
        if (from != to) onMove(from, to)
    }
}
