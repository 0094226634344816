/*
 * Starts the reading engine's initialization once, when the application process is created.
 */
package com.lorlanex.android.ebook

import android.app.Application

/**
 * 说明：应用入口，启动时初始化阅读引擎
 */
class EBookApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        HQFBReaderInitialization.getInstance().start(this)
    }
}
