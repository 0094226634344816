package com.lorlanex.android.ebook

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lorlanex.android.ebook.ReaderTestSupport.startReader
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Not a test: the README's way to run the reading screen on a book file (-Dbook=..., the sample
 * book when none is named) and write what it shows to target/screenshot.png. Left out of the
 * default test run in the pom.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderScreenshot {
    @Test
    fun screenshot() {
        val book = System.getProperty("book")?.let { File(it) } ?: ReaderTestSupport.sampleBook
        val root = startReader(book).get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
