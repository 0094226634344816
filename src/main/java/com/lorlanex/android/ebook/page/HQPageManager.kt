/*
 * Keeps one shared, ordered list of page boundaries for an open book, each page a start and end
 * cursor of paragraph, element and char index, plus the number of the page being shown. Paging and
 * PagingTask fill the list by laying out text. Readers then map a position to a page index, jump
 * to a page, or step with prev and next, which move currentPageNumber before indexing into pages.
 * storePage saves pages and paragraphSizes as JSON in two files per book id, restorePage reloads
 * them and clearPagingInfo deletes them.
 */
package com.lorlanex.android.ebook.page

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.apache.commons.io.FileUtils
import java.io.File

/**
 * The private constructor leaves getInstance as the only way in, so every caller reads and changes
 * the same lists and currentPageNumber.
 */
class HQPageManager private constructor() {
    val pages = mutableListOf<HQPage>()
    /**
     * Holds the end paragraph index of each page added through addPage(page). The other add
     * methods do not touch it, so its size can differ from that of pages.
     */
    private val paragraphSizes = mutableListOf<Int>()
    var currentPageNumber = 0
    private object HOLDER {
        val INSTANCE = HQPageManager()
    }
    companion object {
        private val innerInstance: HQPageManager by lazy {
            HOLDER.INSTANCE
        }
        @JvmStatic
        fun getInstance():HQPageManager{
            return innerInstance
        }
    }
    /**
     * Returns the first page that starts at or before the paragraph and ends inside or after it,
     * or -1 if there is none. A page ending in the paragraph counts only if it ends past its very
     * start: with paragraphIndex 5, a page ending at (5,0,0) is skipped and one ending at (5,2,0)
     * matches.
     */
    fun findPage(paragraphIndex: Int): Int{
        pages.forEachIndexed { index, page ->
            if(page.startCursorInfo.paragraphIndex <= paragraphIndex && (page.endCursorInfo.paragraphIndex > paragraphIndex || (page.endCursorInfo.paragraphIndex == paragraphIndex && (page.endCursorInfo.elementIndex > 0 || page.endCursorInfo.charIndex > 0)))){
                return index
            }
        }
        return - 1
    }
    fun findPage(paragraphIndex: Int, elementIndex: Int, charIndex: Int): Int{
        // The first page that starts after the position ends the search: the page before holds it.
        // Otherwise the last match wins, and 0 is returned if none match. charIndex is never
        // compared. Index-1 gives -1 when the first page starts after the position.
        var resultIndex = 0
        pages.forEachIndexed { index, page ->
            if(page.startCursorInfo.paragraphIndex == paragraphIndex){
                resultIndex = if(page.startCursorInfo.elementIndex > elementIndex){
                    return index-1
                }else{
                    index
                }
            }else if(page.endCursorInfo.paragraphIndex == paragraphIndex){
                resultIndex = if(page.endCursorInfo.elementIndex <= elementIndex){
                    index
                }else{
                    index+1
                }
            }else if(page.startCursorInfo.paragraphIndex < paragraphIndex && page.endCursorInfo.paragraphIndex > paragraphIndex){
                resultIndex = index
            }
        }
        return resultIndex
    }
    /**
     * All three start fields must match exactly, and only then does currentPageNumber move. A miss
     * returns 0 and leaves the current page unchanged, so a result of 0 alone cannot tell a miss
     * from the first page.
     */
    fun gotoPage(startParagraphIndex: Int, startElementIndex: Int, startCharIndex: Int): Int{
        pages.forEachIndexed {index, page->
            if(page.startCursorInfo.paragraphIndex == startParagraphIndex && page.startCursorInfo.elementIndex == startElementIndex && page.startCursorInfo.charIndex == startCharIndex){
                currentPageNumber = index
                return index
            }
        }
        return 0
    }
    fun clearPages(){
        pages.clear()
        paragraphSizes.clear()
    }
    fun addPage(startParagraphIndex: Int, startElementIndex: Int, startCharIndex: Int, endParagraphIndex: Int, endElementIndex: Int, endCharIndex: Int){
        pages.add(HQPage(HQPageCursorInfo(startParagraphIndex, startElementIndex, startCharIndex),
            HQPageCursorInfo(endParagraphIndex, endElementIndex, endCharIndex)))
    }
    fun addPage(page: HQPage){
        pages.add(page)
        paragraphSizes.add(page.endCursorInfo.paragraphIndex)
    }
    /**
     * Pages from index onward move up by elements.size, and currentPageNumber is not adjusted, so
     * it then names a different page.
     */
    fun addPages(index: Int, elements: Collection<HQPage>){
        pages.addAll(index, elements)
    }
    fun addPages(elements: Collection<HQPage>){
        pages.addAll(elements)
    }
    /**
     * There is no bounds check: from page 0 this gives -1 and prevPage then throws
     * IndexOutOfBoundsException. nextPage throws the same way past the last page.
     */
    fun prevPageNumber(): Int{
        currentPageNumber--
        return currentPageNumber
    }

    fun nextPageNumber(): Int{
        currentPageNumber++
        return currentPageNumber
    }
    fun prevPage(): HQPage{
        prevPageNumber()
        return pages[currentPageNumber]
    }
    fun nextPage(): HQPage{
        nextPageNumber()
        return pages[currentPageNumber]
    }
    fun currentPage(): HQPage{
        return pages[currentPageNumber]
    }
    fun isEmpty(): Boolean{
        return pages.isEmpty()
    }
    /**
     * Writes two JSON files under filesDir/book/<bookId>/. currentPageNumber is not saved.
     */
    fun storePage(context: Context, bookId: String){
        val gson = Gson()
        val json = gson.toJson(pages)
        val file = File(context.filesDir, "book/$bookId/paging_info")
        FileUtils.writeStringToFile(file, json)

        val paragraphSizesFile = File(context.filesDir, "book/$bookId/paragraph_sizes")
        val pSizesJson = gson.toJson(paragraphSizes)
        FileUtils.writeStringToFile(paragraphSizesFile, pSizesJson)
    }
    fun restorePage(context: Context, bookId: String){
        // Both lists are cleared first, so a missing or empty file leaves them empty rather than
        // keeping stale pages.
        pages.clear()
        paragraphSizes.clear()
        var file = File(context.filesDir, "book/${bookId}/paging_info")
        if(file.exists() && file.isFile){
            val json = FileUtils.readFileToString(file)
            if(!json.isNullOrEmpty()){
                val type = object: TypeToken<MutableList<HQPage>>(){}.type
                val gson = Gson()
                pages.addAll(gson.fromJson(json,type))
            }
        }
        file = File(context.filesDir, "book/${bookId}/paragraph_sizes")
        if(file.exists() && file.isFile){
            val json = FileUtils.readFileToString(file)
            if(!json.isNullOrEmpty()){
                val type = object: TypeToken<MutableList<Int>>(){}.type
                val gson = Gson()
                paragraphSizes.addAll(gson.fromJson(json,type))
            }
        }
    }

    /**
     * Removes only the stored files. The in-memory pages and paragraphSizes stay until clearPages
     * or restorePage.
     */
    fun clearPagingInfo(context: Context, bookId: String){
        var file = File(context.filesDir, "book/${bookId}/paging_info")
        if(file.exists() && file.isFile){
            FileUtils.deleteQuietly(file)
        }
        file = File(context.filesDir, "book/${bookId}/paragraph_sizes")
        if(file.exists() && file.isFile){
            FileUtils.deleteQuietly(file)
        }
    }
    fun size(): Int{
        return pages.size
    }

    fun getPage(pageNumber: Int): HQPage{
        return pages[pageNumber]
    }
}
