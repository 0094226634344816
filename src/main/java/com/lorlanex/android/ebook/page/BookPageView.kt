/*
 * A ViewPager that shows a book as a list of precomputed HQPage ranges, one BookPageItemView per
 * page. The goto methods map a text position, a paragraph or a highlighting start to a page index
 * through HQPageManager and jump there without animation. fbReaderApp, textModel and cursorManager
 * must be set before the adapter creates any page, which happens after setupPages or updatePages.
 * The pager listens for selection on every page widget and, while a selection is active, ignores
 * touch so that swiping does not compete with selecting text.
 */
package com.lorlanex.android.ebook.page

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.geometerplus.android.fbreader.FBReader
import org.geometerplus.fbreader.fbreader.BookmarkHighlighting
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.fbreader.fbreader.FBView
import org.geometerplus.zlibrary.text.model.ZLTextModel
import org.geometerplus.zlibrary.text.view.CursorManager
import org.geometerplus.zlibrary.text.view.ZLTextPosition
import org.geometerplus.zlibrary.ui.android.R
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget

class BookPageView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null) :
    ViewPager(context, attrs), ZLAndroidWidget.OnSelectionListener {

    private val pages: MutableList<HQPage> = mutableListOf()

    lateinit var fbReaderApp: FBReaderApp
    lateinit var textModel: ZLTextModel
    lateinit var cursorManager: CursorManager

    /**
     * True between onStartSelection and onReleaseSelection; while true, both touch handlers return
     * false.
     */
    var onHandleSelection: Boolean = false

    fun gotoPosition(myStoredPosition: ZLTextPosition) {
        val page = HQPageManager.getInstance().findPage(myStoredPosition.getParagraphIndex(),
            myStoredPosition.getElementIndex(), myStoredPosition.getCharIndex())
        setCurrentItem(page, false)
    }

    fun gotoPosition(paragraphIndex: Int) {
        val page = HQPageManager.getInstance().findPage(paragraphIndex)
        setCurrentItem(page, false)
    }

    fun gotoHighlighting(bookmarkHighlighting: BookmarkHighlighting) {
        val page = HQPageManager.getInstance()
            .findPage(bookmarkHighlighting.getStartPosition().paragraphIndex,
                bookmarkHighlighting.getStartPosition().elementIndex,
                bookmarkHighlighting.getStartPosition().charIndex)
        setCurrentItem(page, false)
    }

    fun gotoHome() {
        setCurrentItem(0, false)
    }

    fun gotoPage(page: Int){
        setCurrentItem(page, false)
    }

    fun totalPages() = pages.size

    /**
     * Copies the list and installs a new adapter, so every page item is built again; updatePages
     * instead reuses the existing adapter.
     */
    fun setupPages(pages: List<HQPage>, width: Int, height: Int) {
        this.pages.clear()
        this.pages.addAll(pages)
        adapter = BookPageAdapter()
    }

    fun updatePages(pages: List<HQPage>) {
        this.pages.clear()
        this.pages.addAll(pages)
        if (adapter == null) {
            adapter = BookPageAdapter()
        }
        // The adapter is non-null here because it was just created if missing; because
        // getItemPosition returns POSITION_NONE, every live item is destroyed and recreated.
        adapter!!.notifyDataSetChanged()
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (onHandleSelection) {
            return false
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Returning false here leaves the gesture with the child widget, so a drag during selection
     * never turns into a page swipe.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (onHandleSelection) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onStartSelection() {
        onHandleSelection = true
        // The bottom controls are hidden only when the pager is hosted by the FBReader activity.
        if (context is FBReader) {
            (context as FBReader).hideBottomLayout()
        }
    }

    override fun onReleaseSelection() {
        onHandleSelection = false
    }

    inner class BookPageAdapter : PagerAdapter() {

        /**
         * The ZLAndroidWidget of the page shown as primary; it is null until setPrimaryItem first
         * runs.
         */
        var currentView: View? = null

        override fun getCount(): Int {
            return pages.size
        }

        /**
         * instantiateItem returns the item view itself as the key, so a view matches only its own
         * key.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = pages[position]
            val itemView = object : BookPageItemView(context, fbReaderApp, page, position) {
                override fun onFBViewCreated(fbView: FBView) {
                    // Page numbers passed to the view start at 1, so position 0 is shown as page 1
                    // of pages.size.
                    fbView.setPageData(textModel, cursorManager, page, position + 1, pages.size)
                }
            }
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Each widget now has two selection listeners: its own refresh layout and this pager.
            itemView.binding.zlAndroidWidget.addOnSelectionListener(this@BookPageView)
            container.addView(itemView, itemView.layoutParams)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)
            // obj is the BookPageItemView returned by instantiateItem, so the lookup finds the
            // widget inside it.
            currentView = (obj as ViewGroup).findViewById(R.id.zl_android_widget)
        }

        override fun getItemPosition(obj: Any): Int {
            // Always recreate pages on notifyDataSetChanged
            return POSITION_NONE
        }
    }

}
