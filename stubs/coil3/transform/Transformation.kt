// Stands in for coil's Transformation (coil-core): a change applied to a loaded image.
package coil3.transform

abstract class Transformation
