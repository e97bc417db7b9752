// Stands in for Hilt's GeneratedComponent (hilt-core): the marker of a generated component.
package dagger.hilt.internal

interface GeneratedComponent
