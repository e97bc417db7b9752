// Stands in for Hilt's EntryPoints (hilt-core). Open here because the code extends it.
package dagger.hilt

open class EntryPoints
