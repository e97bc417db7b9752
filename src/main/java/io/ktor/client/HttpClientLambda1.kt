package io.ktor.client

/** Merged app key; id 14: a folder row's key, the folder's name. */
class HttpClientLambda1(classId: Int) : (Any?) -> Any {
    override fun invoke(folder: Any?): Any = folder as String
}
