// Stands in for MonetCompat (com.kieronquinn.monetcompat, not served by the registry): the accent
// colour of the device's wallpaper-based theme, which Android 12 and later publish as the system
// accent palette.
package com.kieronquinn.monetcompat.core

import android.content.Context
import android.os.Build

class MonetCompat private constructor() {
    /** The system accent (its mid tone), or the theme's accent before Android 12. */
    fun getAccentColor(context: Context): Int =
        if (Build.VERSION.SDK_INT >= 31) context.getColor(android.R.color.system_accent1_500)
        else context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent)).run {
            getColor(0, 0).also { recycle() }
        }

    companion object {
        private val monet by lazy { MonetCompat() }

        fun getInstance(): MonetCompat = monet
    }
}
