/*
 * A Runnable that lays out pages from startParagraphIndex the same way Paging does, stopping once
 * a page ends in endParagraphIndex, and collects them in its own list. At the end it splices that
 * list into the shared HQPageManager, at the front or the back depending on pagingType. It then
 * posts to handler a call that gives the view the manager's full page list.
 */
package com.lorlanex.android.ebook.page

import android.os.Handler
import android.util.Log
import org.geometerplus.fbreader.fbreader.FBView
import org.geometerplus.zlibrary.text.view.CursorManager
import org.geometerplus.zlibrary.text.view.ZLTextPage
import java.lang.ref.WeakReference

/**
 * PAGING_BEFORE inserts the batch at index 0 of the manager, and PAGING_AFTER appends it.
 */
const val PAGING_BEFORE = 1
const val PAGING_AFTER = 2

class PagingTask(private val fbView: FBView, private val textColumnWidth: Int, private val textAreaHeight: Int, private val startParagraphIndex: Int, private val endParagraphIndex:Int, private val handler:Handler, private val bookPageViewRef:WeakReference<BookPageView>, private val pagingType: Int = PAGING_AFTER):Runnable {
    private val textPage = ZLTextPage()
    private var pageNum = 0
    /**
     * Pages are gathered here and added to the manager in one call. addPages does not update
     * paragraphSizes.
     */
    private val hqPageList = mutableListOf<HQPage>()
    init {
        if(fbView.textModel != null && fbView.textModel.paragraphsNumber > 0){
            if (fbView.cursorManager != null) {
                val cursorManager : CursorManager = fbView.cursorManager
                textPage.moveStartCursor(cursorManager[startParagraphIndex]!!)
            }
        }
    }
    override fun run() {
        Log.d("Paging","textColumnWidth:" + textColumnWidth + " / textAreaHeight:" + textAreaHeight)
        val start = System.currentTimeMillis()
        Log.d("FBReaderApp","paging start:" + start)
        hqPageList.clear()
        // Lay out pages until the end paragraph is reached, then merge them into the manager
        do {
            textPage.setSize(textColumnWidth, textAreaHeight,false,false)
            fbView.buildInfos(textPage, textPage.startCursor, textPage.endCursor)
            pageNum++
            val newPage = HQPage(HQPageCursorInfo(textPage.startCursor.paragraphIndex, textPage.startCursor.elementIndex, textPage.startCursor.charIndex),
                HQPageCursorInfo(textPage.endCursor.paragraphIndex, textPage.endCursor.elementIndex, textPage.endCursor.charIndex))
            hqPageList.add(newPage)
            Log.d("Paging", "pageNo:${pageNum},${newPage}")

            // The loop ends only when a page's end cursor lies in endParagraphIndex. The page that
            // reaches it is kept as the last one.
            if(textPage.endCursor.paragraphIndex == endParagraphIndex) {
                Log.d("FBReaderApp","paging take time:" + (System.currentTimeMillis() - start))
                if(pagingType == PAGING_BEFORE){
                    HQPageManager.getInstance().addPages(0, hqPageList)
                }else{
                    HQPageManager.getInstance().addPages(hqPageList)
                }
                // get() is taken before the post, and the lambda then holds the view. If the view
                // was already collected, no update is posted.
                bookPageViewRef.get()?.let {
                    handler.post {
                        it.updatePages(HQPageManager.getInstance().pages)
                    }
                }
                break
            }

            textPage.startCursor.setCursor(textPage.endCursor)

        }while(true)

    }
}
