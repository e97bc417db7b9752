// Stand-in for Compose material-icons-core's filled keyboard arrows.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Builds a new, pathless vector on each read, whereas material-icons caches one with path data.
 */
val Icons.Filled.KeyboardArrowUp get() = ImageVector("Filled.KeyboardArrowUp")
val Icons.Filled.KeyboardArrowDown get() = ImageVector("Filled.KeyboardArrowDown")
val Icons.Filled.KeyboardArrowLeft get() = ImageVector("Filled.KeyboardArrowLeft")
val Icons.Filled.KeyboardArrowRight get() = ImageVector("Filled.KeyboardArrowRight")
