package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape

import app.ixtevik.android.Preferences

// classId 0 maps the corner radius preference to a shape, otherwise reads the value as an Int
class UiSettingsLambda14(
    private val preference: Preferences.Int,
    private val classId: Int
): Function0<Any> {
    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                val radius = preference.value
                when (radius) {
                    0 -> RectangleShape
                    50 -> CircleShape
                    else -> RoundedCornerShape(radius)
                }
            }
            else -> preference.value
        }
    }
}
