/*
 * Holds one process-wide instance that sets up the FBReader library for an Android application.
 * start() must run before getLibrary(), because start() fills the config and library fields that
 * getLibrary() later reads, and getLibrary() throws otherwise.
 */
package com.lorlanex.android.ebook

import android.app.Application
import org.geometerplus.android.fbreader.api.FBReaderIntents
import org.geometerplus.android.fbreader.config.ConfigShadow
import org.geometerplus.zlibrary.ui.android.image.ZLAndroidImageManager
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary

class HQFBReaderInitialization private constructor() {
    // 单例处理
    companion object {
        /**
         * Construction is deferred to the first getInstance call, and HOLDER.INSTANCE is built
         * once.
         */
        private val innerInstance : HQFBReaderInitialization by lazy {
            HOLDER.INSTANCE
        }
        @JvmStatic
        fun getInstance() : HQFBReaderInitialization {
            return innerInstance
        }
    }

    private object HOLDER {
        val INSTANCE = HQFBReaderInitialization()
    }


    private var myLibrary : ZLAndroidLibrary? = null
    private var myConfig : ConfigShadow?   = null

    fun start(application : Application) {

        FBReaderIntents.DEFAULT_PACKAGE = application.packageName
        myConfig = ConfigShadow (application)

        // The new image manager is not kept in any field.
        ZLAndroidImageManager ()

        myLibrary = ZLAndroidLibrary (application)
    }

    fun getLibrary(): ZLAndroidLibrary {
        // Calling this before start() fails here instead of returning null.
        if (myLibrary == null) {
            throw RuntimeException("HQFBReaderInitialization 没有调用 start() 进行初始化")
        }
        return myLibrary!!
    }

}
