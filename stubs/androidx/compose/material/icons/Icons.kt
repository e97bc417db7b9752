// Stand-in for Compose material-icons-core: the icon sets the app names; each icon is an
// ImageVector known by its name.
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default = Filled
}
