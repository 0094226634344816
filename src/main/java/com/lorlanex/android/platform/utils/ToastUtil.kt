/*
 * Shows a message as a short toast on the given context.
 */
package com.lorlanex.android.platform.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
