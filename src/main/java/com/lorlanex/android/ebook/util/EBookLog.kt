package com.lorlanex.android.ebook.util

import android.util.Log

object EBookLog {

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    /**
     * The tag may be any object: a String is used as it is, anything else by its class name.
     */
    @JvmStatic
    fun info(tag: Any, msg: String) {
        Log.i(tagOf(tag), msg)
    }

    private fun tagOf(tag: Any): String {
        if (tag is String) {
            return tag
        }
        // Anonymous classes have an empty simple name.
        return tag.javaClass.simpleName.ifEmpty { tag.javaClass.name }
    }
}
