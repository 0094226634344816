/*
 * Connects the reader's bottom control panel to the FBReader engine and the shared page manager.
 * It covers progress and chapter navigation, table of contents, theme, close, font settings and
 * notes. setupBottomLayout registers an anonymous listener for each panel feature and ends by
 * calling setupNotes; until it runs, the panel gets no callbacks from here. The listeners keep no
 * state of their own and read the current page, page count and paragraph-to-page mapping from the
 * HQPageManager singleton on each call. Catalogue and note entries store one-based page numbers
 * and share one click listener that turns them back into zero-based indexes for gotoPage.
 */
package com.lorlanex.android.ebook

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlanex.android.ebook.chapter.EBookBaseCatalogueNode
import com.lorlanex.android.ebook.chapter.EBookNodeChapter
import com.lorlanex.android.ebook.chapter.EBookNodeSection
import com.lorlanex.android.ebook.chapter.NodeItemClickListener
import com.lorlanex.android.ebook.note.model.EBookNoteModel
import com.lorlanex.android.ebook.note.node.EBookNoteChapterTitleNode
import com.lorlanex.android.ebook.note.node.EBookNoteContentNode
import com.lorlanex.android.ebook.page.HQPageManager
import com.lorlanex.android.ebook.util.EBookLog
import com.lorlanex.android.ebook.utils.PositionUtils
import com.lorlanex.android.ebook.utils.TOCUtil
import com.lorlanex.android.ebook.widgets.layout.bottom.EBookBottomLayout
import com.lorlanex.android.ebook.widgets.layout.listener.EBookFontActionListener
import com.lorlanex.android.ebook.widgets.layout.listener.EBookNoteListener
import com.lorlanex.android.ebook.widgets.layout.listener.EBookThemeChangeListener
import com.lorlanex.android.ebook.widgets.layout.listener.EBookTocListener
import com.lorlanex.android.ebook.widgets.layout.listener.progress.EBookProgressActionListener
import com.lorlanex.android.platform.utils.DisplayUtils
import org.geometerplus.android.fbreader.FBReader
import org.geometerplus.fbreader.book.Bookmark
import org.geometerplus.fbreader.book.BookmarkQuery
import org.geometerplus.fbreader.bookmodel.TOCTree
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.zlibrary.core.library.ZLibrary

/**
 * Holds the reader activity, its bottom panel and the app instance; the activity serves both as
 * the Android context for unit conversion and as the target of hideBottomLayout.
 */
class ReaderController(
    private val context: FBReader,
    private val mBookBottomLayout: EBookBottomLayout,
    private val myFBReaderApp: FBReaderApp,
) {
    companion object {
        /**
         * Exposed as a static method so Java code can build the controller without the Companion
         * qualifier; it adds nothing beyond calling the constructor.
         */
        @JvmStatic
        fun create(
            context: FBReader,
            mBookBottomLayout: EBookBottomLayout,
            myFBReaderApp: FBReaderApp
        ): ReaderController {
            return ReaderController(
                context,
                mBookBottomLayout,
                myFBReaderApp
            )
        }
    }

    /**
     * Shared by every catalogue chapter, section, note title and note entry built below, so a tap
     * on any of them is routed here.
     */
    private val mNodeItemClickListener = object : NodeItemClickListener {
        override fun onItemClickListener(view: View, baseNode: BaseNode?, position: Int): Boolean {
            if (baseNode is EBookBaseCatalogueNode) {
                // Catalogue nodes hold the one-based page made from findPage + 1, so subtracting 1
                // restores the zero-based index gotoPage takes; a node stored as page 7 jumps to
                // index 6.
                myFBReaderApp.getBookPageView().gotoPage(baseNode.getPageIndex() - 1)
            } else if (baseNode is EBookNoteContentNode) {
                // Note entries follow the same one-based convention, set from their exact bookmark
                // position.
                myFBReaderApp.getBookPageView().gotoPage(baseNode.getPageNum() - 1)
            }
            // The panel is hidden after any tap, including on a node that matches neither branch
            // and so moves nothing.
            context.hideBottomLayout()
            return false
        }

    }

    fun setupBottomLayout() {
        mBookBottomLayout.setEBookProgressActionListener(object : EBookProgressActionListener {
            // Nothing happens here on a progress change; page moves come only through onMoveTo and
            // the chapter buttons.
            override fun onProgressChange(progress: Int, fromUser: Boolean) {

            }

            // Reads the current TOC element and zero-based page at tap time, so the step is taken
            // from where the reader is now.
            override fun onNextClick() {
                val mCurChapterTree = myFBReaderApp.getCurrentTOCElement()
                gotoNextChapter(
                    mCurChapterTree,
                    HQPageManager.getInstance().currentPageNumber
                )
            }

            override fun onPreClick() {
                val mCurChapterTree = myFBReaderApp.getCurrentTOCElement()
                gotoPrevChapter(
                    mCurChapterTree,
                    HQPageManager.getInstance().currentPageNumber
                )
            }

            override fun onMoveTo(current: Int) {
                // The value goes to gotoPage unchanged, so it is taken as a zero-based page index,
                // while getCurrentProgress reports a one-based one.
                myFBReaderApp.mBookPageView.gotoPage(current)
            }

            override fun getCurrentProgress(): Int {
                // Adds 1 to the zero-based current page; page index 0 shows as 1 of
                // getTotalPage().
                return HQPageManager.getInstance().currentPageNumber + 1
            }

            override fun getTotalPage(): Int {
                return HQPageManager.getInstance().pages.size
            }

            override fun getCurrentTitle(page: Int): String {
                return HQPageManager.getInstance().getPage(page).let {
                    // Maps the page's first paragraph to its TOC entry, so the title is that of
                    // the entry the page begins in.
                    var tocTree = TOCUtil.getTOCTree(myFBReaderApp, it.startCursorInfo.paragraphIndex)
                    Log.d(
                        "FBReaderApp",
                        "getCurrentTitle: $page / ${it.startCursorInfo.paragraphIndex} / $tocTree"
                    )
                    // With no TOC entry for that paragraph, as before the first chapter, a fixed
                    // fallback string is shown instead.
                    if (tocTree != null) {
                        // Climbs parents until the level is 2 or less, so a level 3 or deeper
                        // subsection reports its section or chapter title; level 1 and 2 entries
                        // report themselves.
                        while (tocTree!!.Level > 2) {
                            tocTree = tocTree!!.Parent
                        }
                        return tocTree.text
                    } else {
                        "封面"
                    }
                }
            }

            // Uses the same inputs as onNextClick so the button's enabled state matches what a tap
            // would do.
            override fun canGotoNext(): Boolean {
                val mCurChapterTree = myFBReaderApp.getCurrentTOCElement()
                return canGotoNextChapter(
                    mCurChapterTree,
                    HQPageManager.getInstance().currentPageNumber
                )
            }

            override fun canGotoPre(): Boolean {
                val mCurChapterTree = myFBReaderApp.getCurrentTOCElement()
                return canGotoPrevChapter(
                    mCurChapterTree,
                    HQPageManager.getInstance().currentPageNumber
                )
            }

        })

        mBookBottomLayout.setTocListener(object : EBookTocListener {
            // Builds a two-level catalogue: each top-level TOC entry becomes a chapter and its
            // direct children become sections; any deeper levels are left out.
            override fun getTocTree(): MutableList<BaseNode> {
                val catalogueList = ArrayList<BaseNode>()
                val chapterTocList = myFBReaderApp.mBookModel.TOCTree.subtrees()
                for (chapterTocTree in chapterTocList) {
                    val sectionTocList = chapterTocTree.subtrees()
                    // A chapter with children gets a section list; one without gets null as its
                    // child list.
                    if (sectionTocList != null && sectionTocList.isNotEmpty()) {
                        val sectionList =
                            ArrayList<EBookNodeSection>(sectionTocList.size)
                        for (sectionTocTree in sectionTocList) {
                            // findPage gives a zero-based page for the paragraph; +1 stores the
                            // one-based number that the click listener undoes.
                            sectionList.add(
                                EBookNodeSection(
                                    sectionTocTree.text,
                                    HQPageManager.getInstance()
                                        .findPage(sectionTocTree.getReference().ParagraphIndex) + 1,
                                    null,
                                    mNodeItemClickListener
                                )
                            )
                        }
                        val chapter = EBookNodeChapter(
                            chapterTocTree.text,
                            HQPageManager.getInstance().findPage(chapterTocTree.getReference().ParagraphIndex) + 1,
                            sectionList,
                            mNodeItemClickListener
                        )
                        catalogueList.add(chapter)
                    } else {
                        val chapter = EBookNodeChapter(
                            chapterTocTree.text,
                            HQPageManager.getInstance().findPage(chapterTocTree.getReference().ParagraphIndex) + 1,
                            childNode = null,
                            listenerNotify = mNodeItemClickListener
                        )
                        catalogueList.add(chapter)
                    }
                }
                return catalogueList
            }

            override fun getBookName(): String {
                val book = myFBReaderApp.currentBook
                // Falls back to a fixed string when there is no current book or its title is null.
                return book?.title ?: "暂无书名"
            }

        })

        // Theme ids: 1 = day, 2 = yellow, 3 = night
        val themeType = myFBReaderApp.ViewOptions.ColorProfileName.value.let {
            // Any profile name other than the two listed, including a custom one, is reported as
            // theme 1.
            when (it) {
                "yellow" -> 2
                "defaultDark" -> 3
                else -> 1
            }
        }
        mBookBottomLayout.setEBookThemeChangeListener(
            themeType,
            object : EBookThemeChangeListener {
                override fun onThemeChanged(themeId: Int) {
                    // Ids outside 1 to 3 are ignored; each known id runs the action named for that
                    // theme, the reverse of the mapping above.
                    when (themeId) {
                        1 -> myFBReaderApp.runAction("day")
                        2 -> myFBReaderApp.runAction("yellow")
                        3 -> myFBReaderApp.runAction("night")
                    }
                }
            })

        mBookBottomLayout.setOnCloseClickListener {
            myFBReaderApp.closeWindow()
        }

        mBookBottomLayout.setEBookFontActionListener(object : EBookFontActionListener {
            // Sets size, side margins and line spacing without clearing caches or calling
            // onFontSizeChanged, unlike the three change handlers below.
            override fun onInitFontConfig(
                fontSize: Int,
                fontPadding: Int,
                fontLineHeight: Int
            ) {
                // Font size arrives in dp and is converted with DisplayUtils, while margins below
                // use ZLibrary's dp2px and line spacing is stored as given.
                myFBReaderApp.ViewOptions.getTextStyleCollection().baseStyle.FontSizeOption.setValue(
                    DisplayUtils.dip2px(context, fontSize)
                )
                ZLibrary.Instance()
                    .let {
                        // The same padding is applied to both sides of the page.
                        myFBReaderApp.ViewOptions.LeftMargin.setValue(it.dp2px(fontPadding))
                        myFBReaderApp.ViewOptions.RightMargin.setValue(it.dp2px(fontPadding))
                    }
                myFBReaderApp.ViewOptions.getTextStyleCollection().baseStyle.LineSpaceOption.setValue(
                    fontLineHeight
                )
            }

            override fun onFontSizeChange(fontSize: Int) {
                EBookLog.debug("FBReaderApp", "keepon onFontSizeChange: $fontSize")
                // A size change that arrives while paging is in progress is dropped, not queued;
                // the option keeps its old value.
                if (myFBReaderApp.isPaging) {
                    return
                }
                myFBReaderApp.ViewOptions.getTextStyleCollection().baseStyle.FontSizeOption.setValue(
                    DisplayUtils.dip2px(context, fontSize)
                )
                // Caches are cleared first, then onFontSizeChanged is called; the padding and line
                // handlers repeat this same pair.
                myFBReaderApp.clearTextCaches()
                myFBReaderApp.onFontSizeChanged()
            }

            // Unlike onFontSizeChange, this and onFontLineChange have no isPaging check and always
            // apply.
            override fun onFontPaddingChange(fontPadding: Float) {
                ZLibrary.Instance().let {
                    myFBReaderApp.ViewOptions.LeftMargin.setValue(it.dp2px(fontPadding))
                    myFBReaderApp.ViewOptions.RightMargin.setValue(it.dp2px(fontPadding))
                }
                myFBReaderApp.clearTextCaches()
                myFBReaderApp.onFontSizeChanged()
            }

            override fun onFontLineChange(lineHeight: Int) {
                myFBReaderApp.ViewOptions.getTextStyleCollection().baseStyle.LineSpaceOption.setValue(
                    lineHeight
                )
                myFBReaderApp.clearTextCaches()
                myFBReaderApp.onFontSizeChanged()
            }
        })

        // Note wiring is done last, as part of the same setup call.
        setupNotes()
    }


    private fun setupNotes() {
        mBookBottomLayout.setNoteActionListener(object : EBookNoteListener {
            override fun getNoteList(): List<BaseNode> {
                val bookmarks = ArrayList<Bookmark>()
                // Reads the current book's bookmarks in batches of 50, moving the query on with
                // next() until a batch comes back empty; 120 bookmarks take batches of 50, 50, 20
                // and then one empty call.
                var bookmarkQuery = BookmarkQuery(myFBReaderApp.currentBook, 50)
                var thisBookBookmarks: List<Bookmark>
                while (myFBReaderApp.mBookCollection.bookmarks(bookmarkQuery).also {
                        thisBookBookmarks = it
                    }.isNotEmpty()) {
                    bookmarks.addAll(thisBookBookmarks)
                    bookmarkQuery = bookmarkQuery.next()
                }
                val noteList = ArrayList<EBookNoteChapterTitleNode>()
                if (bookmarks.isNotEmpty()) {
                    // Groups notes by chapter title text in insertion order; two chapters with the
                    // same text end up in one group.
                    val map = LinkedHashMap<String, ArrayList<BaseNode>>()
                    bookmarks.forEach { bookmark ->
                        val tocTree = TOCUtil.getChapterTOCTree(
                            myFBReaderApp,
                            bookmark.paragraphIndex
                        )
                        // Bookmarks whose paragraph has no chapter TOC entry are left out of the
                        // list.
                        tocTree?.let { tocElement ->
                            val dbeBookNote = EBookNoteModel(
                                bookmark.id,
                                bookmark.Uid,
                                bookmark.styleType,
                                bookmark.text,
                                PositionUtils.findBookPositionByParagraph(
                                    myFBReaderApp.mBookModel.getTextModel(),
                                    myFBReaderApp.mBookPageView.cursorManager,
                                    bookmark
                                )
                            )
                            // The one-based page comes from the bookmark's paragraph, element and
                            // character position together, not from the paragraph alone.
                            val eBookNoteMarkNode = EBookNoteContentNode(
                                dbeBookNote,
                                HQPageManager.getInstance().findPage(
                                    bookmark.paragraphIndex,
                                    bookmark.ElementIndex,
                                    bookmark.charIndex
                                ) + 1,
                                listenerNotify = mNodeItemClickListener
                            )
                            // On a chapter's first note a new list is created, wrapped in a title
                            // node and added to noteList; the title node keeps that same list, so
                            // notes added to it later show under that title.
                            val chapterMarkList = map[tocElement.text] ?: ArrayList<BaseNode>().also {
                                noteList.add(
                                    EBookNoteChapterTitleNode(
                                        tocElement.reference.ParagraphIndex,
                                        tocElement.text,
                                        it,
                                        mNodeItemClickListener
                                    )
                                )
                                map[tocElement.text] = it
                            }

                            chapterMarkList.add(eBookNoteMarkNode)
                            // The group is re-sorted after every insertion using the content
                            // nodes' own ordering; the cast holds because only content nodes are
                            // put in these lists.
                            chapterMarkList.sortWith { o1, o2 -> (o1 as EBookNoteContentNode).compareTo(o2 as EBookNoteContentNode) }
                        }
                    }
                }
                // Chapter groups are ordered by the title node's own comparison, not by the order
                // they were first met.
                return noteList.sorted()
            }
        })
    }


    /**
     * Scans the flat tocTreeList from the end for the first entry at or before the current entry's
     * paragraph, then tries its predecessor's page, continuing to earlier entries if that page is
     * not before currentPage. Example: entries at paragraphs 10, 40, 90, current entry at 40 on
     * page 5: i=2 fails, i=1 matches, the entry at 10 maps to page 1, 1 < 5, so it jumps to page
     * 1.
     */
    private fun gotoPrevChapter(tocTree: TOCTree?, currentPage: Int) {
        if (tocTree != null) {
            // Level 1 and 2 entries are handled directly; deeper ones recurse through Parent until
            // they reach level 2. A null or level 0 entry moves nothing.
            if (tocTree.Level == 1 || tocTree.Level == 2) {
                val tocTreeList = myFBReaderApp.mBookModel.tocTreeList
                for (i in tocTreeList.size - 1 downTo 0) {
                    var tocTree1 = tocTreeList[i]
                    if (tocTree.reference.ParagraphIndex >= tocTree1.reference.ParagraphIndex) {
                        if (i > 0) {
                            tocTree1 = tocTreeList[i - 1]
                            val dstPageNum = HQPageManager.getInstance()
                                .findPage(tocTree1.reference.ParagraphIndex)
                            // Requiring an earlier page skips entries that sit on the current
                            // page, so several headings on one page are passed over.
                            if (dstPageNum < currentPage) {
                                myFBReaderApp.getBookPageView().gotoPage(dstPageNum)
                                break
                            }
                        }
                    }
                }
            } else if (tocTree.Level > 1) {
                gotoPrevChapter(tocTree.Parent, currentPage)
            }
        }
    }

    /**
     * With no TOC entry or the root (level 0), it jumps to the first top-level chapter, which
     * canGotoNextChapter requires to exist. Must stay in step with canGotoNextChapter.
     */
    private fun gotoNextChapter(tocTree: TOCTree?, currentPage: Int) {
        if (tocTree != null && tocTree.Level != 0) {
            // Scans tocTreeList forward for the first entry at or after the current entry's
            // paragraph and tries the following entry's page. Example: entries at 10, 40, 90,
            // current at 40 on page 5: i=1 matches, the entry at 90 maps to page 12, 12 > 5, so it
            // goes to page 12. If that entry is still on page 5 the scan goes on; the last entry
            // has no successor and moves nothing.
            if (tocTree.Level == 1 || tocTree.Level == 2) {
                val tocTreeList = myFBReaderApp.mBookModel.tocTreeList
                for (i in tocTreeList.indices) {
                    var tocTree1 = tocTreeList[i]
                    if (tocTree.reference.ParagraphIndex <= tocTree1.reference.ParagraphIndex) {
                        if (i < tocTreeList.size - 1) {
                            tocTree1 = tocTreeList[i + 1]
                            val dstPageNum = HQPageManager.getInstance()
                                .findPage(tocTree1.reference.ParagraphIndex)
                            if (dstPageNum > currentPage) {
                                myFBReaderApp.getBookPageView().gotoPage(dstPageNum)
                                break
                            }
                        }
                    }
                }
            } else {
                // Levels above 2 climb to the parent, which then takes the level 1 or 2 branch.
                gotoNextChapter(tocTree.Parent, currentPage)
            }
        } else {
            // Subtree 0 of the root is the first top-level chapter; its zero-based page goes
            // straight to gotoPage.
            val rootTocTree = myFBReaderApp.mBookModel.TOCTree
            myFBReaderApp.getBookPageView().gotoPage(
                HQPageManager.getInstance()
                .findPage(rootTocTree.subtrees()[0].reference.ParagraphIndex)
            )
        }
    }

    /**
     * Mirrors gotoNextChapter without moving. For null or level 0 it reports whether there is a
     * first chapter, because gotoNextChapter then jumps to it.
     */
    private fun canGotoNextChapter(tocTree: TOCTree?, currentPage: Int): Boolean {
        if (tocTree != null && tocTree.Level != 0) {
            if (tocTree.Level == 1 || tocTree.Level == 2) {
                val tocTreeList = myFBReaderApp.mBookModel.tocTreeList
                for (i in tocTreeList.indices) {
                    var tocTree1 = tocTreeList[i]
                    if (tocTree.reference.ParagraphIndex <= tocTree1.reference.ParagraphIndex) {
                        // Returns true at the same point where gotoNextChapter would jump, so the
                        // scan and page test must change together in both methods.
                        if (i < tocTreeList.size - 1) {
                            tocTree1 = tocTreeList[i + 1]
                            val dstPageNum = HQPageManager.getInstance()
                                .findPage(tocTree1.reference.ParagraphIndex)
                            if (dstPageNum > currentPage) {
                                return true
                            }
                        }
                    }
                }
            } else {
                return canGotoNextChapter(tocTree.Parent, currentPage)
            }
        } else {
            return myFBReaderApp.mBookModel.TOCTree.subtrees().isNotEmpty()
        }
        // Reached when the scan finds no later entry on a later page.
        return false
    }

    /**
     * Mirrors gotoPrevChapter without moving: true exactly when that method would find an earlier
     * entry on an earlier page, while null, level 0 and a scan that finds none give false.
     */
    private fun canGotoPrevChapter(tocTree: TOCTree?, currentPage: Int): Boolean {
        if (tocTree != null) {
            if (tocTree.Level == 1 || tocTree.Level == 2) {
                val tocTreeList = myFBReaderApp.mBookModel.tocTreeList
                for (i in tocTreeList.size - 1 downTo 0) {
                    var tocTree1 = tocTreeList[i]
                    if (tocTree.reference.ParagraphIndex >= tocTree1.reference.ParagraphIndex) {
                        if (i > 0) {
                            tocTree1 = tocTreeList[i - 1]
                            val dstPageNum = HQPageManager.getInstance()
                                .findPage(tocTree1.reference.ParagraphIndex)
                            if (dstPageNum < currentPage) {
                                return true
                            }
                        }
                    }
                }
            } else if (tocTree.Level > 1) {
                // Deeper levels defer to their parent, as in gotoPrevChapter.
                return canGotoPrevChapter(tocTree.Parent, currentPage)
            }
        }
        return false
    }
}
