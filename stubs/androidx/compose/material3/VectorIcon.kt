// Stand-in for Jetpack Compose material3's Icon(imageVector): a 24 x 24 dp node named by the vector.
package androidx.compose.material3

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emit
import androidx.compose.ui.unit.Dp

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    currentComposer.emit("Icon", Modifier.size(Dp(24f)).then(modifier), contentDescription = contentDescription, value = imageVector)
}
