package com.lorlanex.android.ebook.api.reponse.note.entity

/**
 * A mark as it is sent for sync. Positions are text offsets: positionOfBook from the start of
 * the book, positionOfChapter from the start of the chapter. type is the bookmark's style type
 * (1 underline, 2 wave, 3 highlight) or 4 for a position-only mark.
 */
data class HQMark(
    val uuid: String,
    val bookId: String,
    val type: Int,
    val positionOfBook: Long,
    val positionOfChapter: Int,
    val length: Int,
    val chapterNode: Int,
    val chapterTitle: String,
    val sectionNode: Int,
    val sectionTitle: String,
    val text: String,
    val createTime: Long,
    val updateTime: Long,
    val extra: HQMarkExtra = HQMarkExtra(0L, 0L),
)
