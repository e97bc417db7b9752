package it.eltavan.rimusic.enums

// Direction of a sorted list: the queries and sorts give ascending order, Descending reverses it
enum class SortOrder {
    Ascending,
    Descending;

    fun <T> applyTo(list: List<T>): List<T> = if (this == Ascending) list else list.reversed()
}
