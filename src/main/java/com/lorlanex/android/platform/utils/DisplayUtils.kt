package com.lorlanex.android.platform.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * Screen sizes and dp to px conversion, read from the context's resources and window manager.
 */
object DisplayUtils {

    @JvmStatic
    fun dip2px(context: Context, dpValue: Int): Int {
        return dip2px(context, dpValue.toFloat())
    }

    /**
     * Rounds to the nearest pixel, so 1.5dp at density 2 gives 3px.
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Fills the point with the full size of the display, system bars included.
     */
    @JvmStatic
    fun getDisplayRealSize(context: Context, point: Point) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealSize(point)
    }
}
