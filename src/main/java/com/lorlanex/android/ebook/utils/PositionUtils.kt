/*
 * Converts between a book position and a ZLTextPosition. A book position is a character offset
 * across the whole text; a ZLTextPosition is a paragraph, element and character index.
 * getTextLength(i) is used as the running length through paragraph i, so a paragraph covers the
 * range from getTextLength(i-1) to getTextLength(i). Inside a paragraph, each word counts its
 * Length, NBSpace and HSpace count one character each, and other elements count nothing. Both
 * directions use this same counting, so the two methods reverse each other.
 */
package com.lorlanex.android.ebook.utils

import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.zlibrary.text.model.ZLTextModel
import org.geometerplus.zlibrary.text.view.CursorManager
import org.geometerplus.zlibrary.text.view.ZLTextControlElement
import org.geometerplus.zlibrary.text.view.ZLTextElement
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition
import org.geometerplus.zlibrary.text.view.ZLTextParagraphCursor
import org.geometerplus.zlibrary.text.view.ZLTextPosition
import org.geometerplus.zlibrary.text.view.ZLTextWord

/**
 * 说明：位置工具类，Position <=> bookPosition
 */
object PositionUtils {

    fun findParagraphByBookPosition(fbReaderApp: FBReaderApp, textModel: ZLTextModel, cursorManager: CursorManager, positionOfBook: Int): ZLTextPosition {
        //获取Paragraph对应的index和book的定位
        //获取章节目录的第一个一级目录，没有目录时从第0段开始
        val paragraphIndex =
                if (positionOfBook == 0) {
                    // Position 0 maps to the paragraph of the first top-level TOC entry, or to
                    // paragraph 0 when the book has no TOC.
                    fbReaderApp.mBookModel.TOCTree.subtrees().getOrNull(0)?.reference?.ParagraphIndex ?: 0
                } else {
                    textModel.findParagraphByTextLength(positionOfBook)
                }
        // A position equal to the running length through the paragraph lies just past that
        // paragraph, so the result goes to the first non-control element of the next paragraph.
        // The !! throws if the cursor manager has no cursor for that paragraph.
        return if (positionOfBook == textModel.getTextLength(paragraphIndex)) {
            //段落下一个段落的第一个结束或者非ZLTextControlElement endCursor
            val cursor: ZLTextParagraphCursor = cursorManager.get(paragraphIndex + 1)!!
            val len = cursor.paragraphLength
            var index = 0
            while (index < len) {
                val element = cursor.getElement(index)
                if (element !is ZLTextControlElement) {
                    return ZLTextFixedPosition(paragraphIndex + 1, index, 0)
                }
                ++index
            }
            //段落索引+1，endCursor=2
            ZLTextFixedPosition(paragraphIndex + 1, 2, 0)
        } else {
            //当前段落相对于上一段落的bookposition不同需要找到起始索引和结束索引
            val start: Int = if (paragraphIndex == 0 || positionOfBook == 0) 0 else textModel.getTextLength(paragraphIndex - 1)
            // At the first character of a paragraph, the result skips leading control elements to
            // the first element that holds content.
            if (positionOfBook == start) {
                //如果是当前段落起始位置的bookposition，则返回其定位为当前段落的第一个非ControlElement
                val cursor: ZLTextParagraphCursor = cursorManager.get(paragraphIndex)!!
                val len = cursor.paragraphLength
                var index = 0
                while (index < len) {
                    val element = cursor.getElement(index)
                    if (element !is ZLTextControlElement) {
                        return ZLTextFixedPosition(paragraphIndex, index, 0)
                    }
                    ++index
                }
                //段落索引，endCursor=2
                ZLTextFixedPosition(paragraphIndex, 2, 0)
            } else {
                val end: Int = textModel.getTextLength(paragraphIndex)
                val cursor: ZLTextParagraphCursor = cursorManager.get(paragraphIndex)!!
                // For the last character, scanning backwards past control elements, the position
                // is the last char of the last word, or the last space if that comes after it.
                if (positionOfBook == end - 1) {
                    //如果到达当前段落的末尾
                    var lastWord: ZLTextWord? = null
                    // Scans from the last element backwards and stops at a word or a space. If
                    // neither is found, i ends at -1 and the character index is 0.
                    var i = cursor.paragraphLength - 1
                    while (0 <= i) {
                        val element = cursor.getElement(i)
                        if (element is ZLTextWord) {
                            lastWord = element
                            break
                        } else if (element == ZLTextElement.NBSpace || element == ZLTextElement.HSpace) {
                            break
                        }
                        --i
                    }
                    val lastCharIndex: Int = if (lastWord == null) 0 else lastWord.Length - 1
                    return ZLTextFixedPosition(paragraphIndex, i, lastCharIndex)
                }
                // off is the 1-based count of characters into the paragraph. Example: start 100
                // and position 103 give off 4. Over the elements "ab", a space and "cd", the word
                // "ab" brings off to 2, the space brings it to 1, and "cd" then gives character
                // index 0 of that word.
                var off = positionOfBook - start + 1
                val len = cursor.paragraphLength
                var i = 0
                while (i < len) {
                    val element = cursor.getElement(i)
                    if (element is ZLTextWord) {
                        if (off <= element.Length) {
                            return if (off == element.Length) {
                                ZLTextFixedPosition(paragraphIndex, i, element.Length - 1)
                            } else {
                                ZLTextFixedPosition(paragraphIndex, i, off - 1)
                            }
                        } else {
                            off -= element.Length
                        }
                    } else if (element == ZLTextElement.NBSpace || element == ZLTextElement.HSpace) {
                        if (off <= 1) {
                            return if (off == 1) {
                                ZLTextFixedPosition(paragraphIndex, i, 0)
                            } else {
                                ZLTextFixedPosition(paragraphIndex, i, off - 1)
                            }
                        } else {
                            --off
                        }
                    }
                    ++i
                }
                // Reached only when off runs past every counted element; the paragraph's first
                // element is then used.
                ZLTextFixedPosition(paragraphIndex, 0, 0)
            }
        }
    }

    /**
     * Adds up the characters before elementIndex, using the same counting as
     * findParagraphByBookPosition, then adds charIndex. Example: element 2 at char 0, after "ab"
     * and a space, gives start + 3, which reverses the earlier example.
     */
    fun findBookPositionByParagraph(textModel: ZLTextModel, cursorManager: CursorManager, zlTextPosition: ZLTextPosition): Int {
        val start = if (zlTextPosition.paragraphIndex == 0) 0 else textModel.getTextLength(zlTextPosition.paragraphIndex - 1)
        val bookPosition: Int =
                if (zlTextPosition.elementIndex == 0) start + zlTextPosition.charIndex else {
                    var k = 0
                    val cursor: ZLTextParagraphCursor = cursorManager.get(zlTextPosition.paragraphIndex)!!
                    var i = 0
                    val j = zlTextPosition.elementIndex
                    while (i < j) {
                        val element = cursor.getElement(i)
                        if (element is ZLTextWord) {
                            k += element.Length
                        } else if (element == ZLTextElement.NBSpace || element == ZLTextElement.HSpace) {
                            ++k
                        }
                        ++i
                    }
                    k += zlTextPosition.charIndex
                    start + k
                }
        return bookPosition
    }
}
