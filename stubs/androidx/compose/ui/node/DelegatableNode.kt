// Stands in for Compose ui's modifier nodes (androidx.compose.ui.node): a node knows where its
// layout sits once placed.
package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates

interface DelegatableNode {
    val coordinates: LayoutCoordinates?
}

fun DelegatableNode.requireLayoutCoordinates(): LayoutCoordinates = checkNotNull(coordinates) { "The node is not placed" }
