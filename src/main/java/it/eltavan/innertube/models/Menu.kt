/*
 * Maps a menu section of a response onto kotlinx.serialization classes: an optional renderer holds
 * optional lists of items and top-level buttons, and each item has three nullable renderer slots
 * that any mix of may fill. Item, ButtonRenderer, MenuServiceItemRenderer and
 * ToggleMenuServiceRenderer override equals, hashCode and toString to compare and print field by
 * field. Menu, MenuRenderer and TopLevelButton keep reference equality, so two separately decoded
 * menus never compare equal even with the same content. All properties are vals, so instances do
 * not change after decoding and no call order matters.
 */
package it.eltavan.innertube.models

import it.eltavan.innertube.models.v0624.charts.DefaultServiceEndpoint
import kotlinx.serialization.Serializable

@Serializable
class Menu(val menuRenderer: MenuRenderer?) {
    @Serializable
    class MenuRenderer(val items: List<Item>?, val topLevelButtons: List<TopLevelButton>?) {
        @Serializable
        class TopLevelButton(
            val buttonRenderer: ButtonRenderer?
        ) {
            @Serializable
            class ButtonRenderer(
                val icon: Icon? = null,
                val navigationEndpoint: NavigationEndpoint? = null,
                val text: Runs? = null,
            ) {
                override fun hashCode(): Int {
                    // Folds the fields in with the usual multiply-by-31 scheme; for example, an
                    // icon hash of 5 with the other two null gives 5, then 155, then 4805, and
                    // all-null gives 0.
                    var result = icon?.hashCode() ?: 0
                    result = 31 * result + (navigationEndpoint?.hashCode() ?: 0)
                    // Hashes the runs list inside text rather than the text object, while equals
                    // compares text as a whole.
                    result = 31 * result + (text?.runs?.hashCode() ?: 0)
                    return result
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    // A type check with is works like an exact class check here, because Kotlin
                    // classes are final unless marked open.
                    if (other !is ButtonRenderer) return false

                    if (icon != other.icon) return false
                    if (navigationEndpoint != other.navigationEndpoint) return false
                    if (text != other.text) return false

                    return true
                }

                override fun toString(): String {
                    return "ButtonRenderer(icon=$icon, navigationEndpoint=$navigationEndpoint, text=$text)"
                }
            }
        }

        @Serializable
        class Item(
            val menuNavigationItemRenderer: MenuNavigationItemRenderer?,
            val menuServiceItemRenderer: MenuServiceItemRenderer?,
            val toggleMenuServiceItemRenderer: ToggleMenuServiceRenderer?,
        ) {
            @Serializable
            class MenuServiceItemRenderer(
                val text: Runs,
                val icon: Icon,
                val serviceEndpoint: NavigationEndpoint,
            ) {
                override fun hashCode(): Int {
                    // Uses the same 31-based scheme, starting from the runs list of text.
                    var result = text.runs.hashCode()
                    result = 31 * result + icon.hashCode()
                    result = 31 * result + serviceEndpoint.hashCode()
                    return result
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is MenuServiceItemRenderer) return false

                    if (text != other.text) return false
                    if (icon != other.icon) return false
                    if (serviceEndpoint != other.serviceEndpoint) return false

                    return true
                }

                override fun toString(): String {
                    return "MenuServiceItemRenderer(text=$text, icon=$icon, serviceEndpoint=$serviceEndpoint)"
                }
            }

            @Serializable
            class ToggleMenuServiceRenderer(
                val defaultIcon: Icon,
                val defaultServiceEndpoint: DefaultServiceEndpoint
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ToggleMenuServiceRenderer) return false

                    if (defaultIcon != other.defaultIcon) return false
                    if (defaultServiceEndpoint != other.defaultServiceEndpoint) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = defaultIcon.hashCode()
                    result = 31 * result + defaultServiceEndpoint.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "ToggleMenuServiceRenderer(defaultIcon=$defaultIcon, defaultServiceEndpoint=$defaultServiceEndpoint)"
                }
            }

            override fun hashCode(): Int {
                // A null slot adds 0, so an item with only the middle slot set hashes to that
                // slot's hash times 31.
                var result = menuNavigationItemRenderer?.hashCode() ?: 0
                result = 31 * result + (menuServiceItemRenderer?.hashCode() ?: 0)
                result = 31 * result + (toggleMenuServiceItemRenderer?.hashCode() ?: 0)
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Item) return false

                // Items are equal only when all three slots match, and two nulls in the same slot
                // count as a match.
                if (menuNavigationItemRenderer != other.menuNavigationItemRenderer) return false
                if (menuServiceItemRenderer != other.menuServiceItemRenderer) return false
                if (toggleMenuServiceItemRenderer != other.toggleMenuServiceItemRenderer) return false

                return true
            }

            override fun toString(): String {
                return "Item(menuNavigationItemRenderer=$menuNavigationItemRenderer, menuServiceItemRenderer=$menuServiceItemRenderer, toggleMenuServiceItemRenderer=$toggleMenuServiceItemRenderer)"
            }
        }
    }
}
