/*
 * Renders one precomputed page of a book: it inflates its layout, builds an FBView bound to the
 * page's widget, lets the subclass set up that view through onFBViewCreated, and attaches the view
 * to the widget. The page's start and end positions come from the HQPage and bound every bookmark
 * lookup and deletion. The refresh header's hasBookmark flag and the bookmark icon's visibility
 * are kept in step by both the pull-to-refresh listener and handleBookMark. A cover page gets
 * refresh disabled and no bookmark lookup.
 */
package com.lorlanex.android.ebook.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorlanex.android.ebook.util.EBookLog
import com.lorlanex.android.ebook.widget.HQBookmarkHeader
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.fbreader.fbreader.FBView
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition
import org.geometerplus.zlibrary.ui.android.R
import org.geometerplus.zlibrary.ui.android.databinding.HqBookViewItemBinding
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget

abstract class BookPageItemView @JvmOverloads constructor(context: Context,
                                                          val fbReaderApp: FBReaderApp,
                                                          val page: HQPage,
                                                          val position: Int) : FrameLayout(context) {

    val binding: HqBookViewItemBinding
    private val refreshHeader: HQBookmarkHeader

    val fbView: FBView
    val startPosition: ZLTextFixedPosition
    val endPosition: ZLTextFixedPosition

    init {
        binding = HqBookViewItemBinding.inflate(LayoutInflater.from(context), this)
        // The layout's refresh header must be an HQBookmarkHeader, otherwise this cast throws
        // during construction.
        refreshHeader = binding.refreshLayout.getRefreshHeader() as HQBookmarkHeader
        refreshHeader.fbReaderApp = fbReaderApp
        binding.ivBookmark.visibility = View.GONE
        binding.ivBookmark
                .setImageResource(
                        if (fbReaderApp.ViewOptions.ColorProfileName.value == "yellow")
                            R.drawable.hq_ic_bookmark_yellow
                        else
                            R.drawable.hq_ic_bookmark_blue
                )

        // The refresh layout must implement OnSelectionListener, so text selection in the widget
        // is reported to it.
        binding.zlAndroidWidget
                .addOnSelectionListener(binding.refreshLayout as ZLAndroidWidget.OnSelectionListener)

        fbView = FBView(fbReaderApp, binding.zlAndroidWidget)
        onFBViewCreated(fbView)
        // The tag lets code that only holds the widget find the page item view that owns it.
        binding.zlAndroidWidget
                .setTag(R.id.tag_book_page_item_view, this)

        binding.zlAndroidWidget.setZLView(fbView)
        fbReaderApp.setBookmarkHighlightings(fbView, null)

        // These are assigned after onFBViewCreated runs, so overrides of that method cannot read
        // them yet.
        startPosition = page.getStartPosition()
        endPosition = page.getEndPosition()

        // Pull-to-refresh toggles the bookmark of the current page
        binding.refreshLayout
                .setOnRefreshListener {
                    // The header flag, not a fresh lookup, decides whether this pull deletes or
                    // creates, so it must stay in sync with the icon.
                    if (refreshHeader.hasBookmark) {
                        fbReaderApp.deleteBookmarkInCurrentPageForType(fbView,
                                5,
                                startPosition,
                                endPosition
                        )
                        refreshHeader.hasBookmark = false
                        binding.ivBookmark.visibility = View.GONE
                    } else {
                        EBookLog.info(this@BookPageItemView, "keepon handleBookMark createBookmarkToDb")
                        fbReaderApp.createBookmarkToDb(
                                200, true)
                        binding.ivBookmark.visibility = View.VISIBLE
                        refreshHeader.hasBookmark = true
                    }
                    it.finishRefresh(1)
                }

        // Cover pages keep refresh disabled and skip the bookmark lookup, so their icon stays
        // hidden.
        val isCover = isCoverPage()
        if (isCover) {
            binding.refreshLayout.setCoverPage(true)
            binding.refreshLayout.setEnableRefresh(false)
        } else {
            binding.refreshLayout.setEnableRefresh(true)
            handleBookMark()
        }
    }

    /**
     * True only for the first page when the first TOC entry starts after paragraph 0. A book
     * without TOC entries has no cover page.
     */
    private fun isCoverPage(): Boolean {
        // Example: if the first TOC entry points at paragraph 3, position 0 is a cover; if it
        // points at paragraph 0, or the position is 1 or more, it is not.
        return position == 0 && (fbReaderApp.mBookModel.TOCTree
                .subtrees().getOrNull(0)?.getReference()?.ParagraphIndex ?: 0) > 0
    }

    /**
     * Reads the stored bookmark for this page's start and end range and sets both the header flag
     * and the icon from it; it runs once in init for non-cover pages and is public so the state
     * can be read again later.
     */
    fun handleBookMark() {
        val bookMark = fbReaderApp.getBookmarkInCurrentPageForType(
                fbView, 5, startPosition, endPosition)
        if (bookMark != null) {
            refreshHeader.hasBookmark = true
            binding.ivBookmark.visibility = View.VISIBLE
        } else {
            refreshHeader.hasBookmark = false
            binding.ivBookmark.visibility = View.GONE
        }
    }

    /**
     * Called once from init, after the FBView exists but before it is attached to the widget and
     * before startPosition and endPosition are set.
     */
    abstract fun onFBViewCreated(fbView: FBView)

}
