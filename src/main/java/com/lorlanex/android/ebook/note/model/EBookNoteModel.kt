package com.lorlanex.android.ebook.note.model

/**
 * A mark as the notes list shows it. bookPosition is the mark's text offset in the book.
 */
class EBookNoteModel(
    val id: Long,
    val uid: String,
    val styleType: Int,
    val text: String,
    val bookPosition: Int,
)
