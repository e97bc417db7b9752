package it.eltavan.kugou

/** Merged one-argument callbacks of the lyrics client's callers; classId 6 is a callback that does nothing. */
class KuGouLambda5(val classId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
