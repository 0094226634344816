/*
 * Lays out the whole book page by page from paragraph 0, using one ZLTextPage of the given column
 * width and area height, and replaces the shared HQPageManager list with the result. Each pass
 * fills the page's end cursor from its start cursor and records the pair as an HQPage. The next
 * pass then starts at that end, so pages follow each other with no gap.
 */
package com.lorlanex.android.ebook.page

import android.util.Log
import org.geometerplus.fbreader.fbreader.FBView
import org.geometerplus.zlibrary.text.view.CursorManager
import org.geometerplus.zlibrary.text.view.ZLTextPage

class Paging(private val fbView: FBView, private val textColumnWidth: Int, private val textAreaHeight: Int) {
    private val textPage = ZLTextPage()
    private var pageNum = 0
    /**
     * The start cursor is moved to paragraph 0 only when the model has paragraphs and a cursor
     * manager exists.
     */
    init {
        if(fbView.textModel != null && fbView.textModel.paragraphsNumber > 0){
            if (fbView.cursorManager != null) {
                val cursorManager : CursorManager = fbView.cursorManager
                textPage.moveStartCursor(cursorManager[0]!!)
            }
        }
    }
    fun page(){
        Log.d("Paging","textColumnWidth:" + textColumnWidth + " / textAreaHeight:" + textAreaHeight)
        val start = System.currentTimeMillis()
        Log.d("FBReaderApp","paging start:" + start)
        HQPageManager.getInstance().clearPages()
        // Lay out page after page until the end of the text is reached
        do {
            textPage.setSize(textColumnWidth, textAreaHeight,false,false)
            fbView.buildInfos(textPage, textPage.startCursor, textPage.endCursor)
            pageNum++
            val newPage = HQPage(HQPageCursorInfo(textPage.startCursor.paragraphIndex, textPage.startCursor.elementIndex, textPage.startCursor.charIndex),
                HQPageCursorInfo(textPage.endCursor.paragraphIndex, textPage.endCursor.elementIndex, textPage.endCursor.charIndex))
            HQPageManager.getInstance().addPage(newPage)
            Log.d("Paging", "pageNo:${pageNum},${newPage}")

            // The check comes after addPage, so the last page is kept.
            if(textPage.endCursor.isEndOfText) break
            textPage.startCursor.setCursor(textPage.endCursor)

        }while(true)
        Log.d("FBReaderApp","paging take time:" + (System.currentTimeMillis() - start))
    }
}
