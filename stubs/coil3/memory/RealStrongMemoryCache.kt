// Stands in for coil's RealStrongMemoryCache (coil-core): the code only names the type.
package coil3.memory

class RealStrongMemoryCache
