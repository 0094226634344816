/*
 * Opens FBReader on a book file the way a user's VIEW intent would, then runs Robolectric's main
 * looper and waits on PagingTaskManager until pagination is done, so that callers see pages that
 * are laid out and drawable. Kotlin extension helpers then reach the pager, the widget of the
 * shown page and its page item. They can also draw any view into a bitmap.
 */
package com.lorlanex.android.ebook

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import com.lorlanex.android.ebook.page.BookPageItemView
import com.lorlanex.android.ebook.page.BookPageView
import com.lorlanex.android.ebook.page.PagingTaskManager
import org.geometerplus.android.fbreader.FBReader
import org.geometerplus.zlibrary.ui.android.R
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Starts the reading screen as a user does, on a book file, and waits until its pages are shown.
 */
object ReaderTestSupport {
    /**
     * Read from the test classpath on each access; the !! throws when the resource is absent, and
     * toURI only yields a File while the resource is a plain file, not inside a jar.
     */
    val sampleBook: File
        get() = File(ReaderTestSupport::class.java.getResource("/books/sample.fb2")!!.toURI())

    fun startReader(book: File = sampleBook): ActivityController<FBReader> {
        // The file travels as the intent's data Uri, as an open from another app would; setClass
        // makes the intent explicit so no resolution is needed.
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(book))
            .setClass(RuntimeEnvironment.getApplication(), FBReader::class.java)
        // setup() drives the activity through create, start and resume and makes it visible before
        // paging is awaited.
        val controller = Robolectric.buildActivity(FBReader::class.java, intent).setup()
        waitForPaging()
        return controller
    }

    fun waitForPaging() {
        // Idling first runs queued main-thread work so paging has begun before isPaging is polled.
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep loop can only end if paging finishes without the main looper being run.
        while (PagingTaskManager.instance.isPaging()) {
            Thread.sleep(10)
        }
        // Runs whatever paging posted to the main looper while the loop slept.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun FBReader.pageView(): BookPageView = findViewById(R.id.book_page_view)

    /**
     * The widget of the page shown.
     */
    fun FBReader.currentWidget(): ZLAndroidWidget =
        (pageView().adapter as BookPageView.BookPageAdapter).currentView as ZLAndroidWidget

    /**
     * The page item around the page shown.
     */
    fun FBReader.pageItem(): BookPageItemView =
        currentWidget().getTag(R.id.tag_book_page_item_view) as BookPageItemView

    /**
     * Uses the view's current size, so the view must already be laid out; a zero width or height
     * makes createBitmap throw.
     */
    fun View.screenshot(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }
}
