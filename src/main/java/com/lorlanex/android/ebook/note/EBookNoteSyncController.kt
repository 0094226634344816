package com.lorlanex.android.ebook.note

import android.content.Context
import com.google.gson.Gson
import com.lorlanex.android.ebook.api.reponse.note.entity.HQMark
import java.io.File

/**
 * Keeps the marks that still have to be synced. Each book has one file under
 * filesDir/note_sync, holding one record per mark uuid: the latest action code (1 added,
 * 2 changed, 3 deleted) with the mark as it was then.
 */
class EBookNoteSyncController private constructor() {
    companion object {
        private val sInstance = EBookNoteSyncController()

        @JvmStatic
        fun getInstance(): EBookNoteSyncController {
            return sInstance
        }
    }

    /**
     * One pending sync record: what was done last to the mark, and the mark.
     */
    data class NoteSyncRecord(
        val code: Int,
        val mark: HQMark,
    )

    private val gson = Gson()

    /**
     * A null mark (no chapter covers it) is ignored. A later action on the same mark replaces its
     * record, so the record order is the order in which the marks were first reported.
     */
    fun onNoteActionOperate(context: Context, code: Int, mark: HQMark?) {
        if (mark == null) {
            return
        }
        synchronized(this) {
            val records = LinkedHashMap<String, NoteSyncRecord>()
            for (record in readRecords(context, mark.bookId)) {
                records[record.mark.uuid] = record
            }
            records[mark.uuid] = NoteSyncRecord(code, mark)
            writeRecords(context, mark.bookId, records.values.toList())
        }
    }

    /**
     * The pending records of the book, in the order kept in its file.
     */
    fun pendingRecords(context: Context, bookId: String): List<NoteSyncRecord> {
        synchronized(this) {
            return readRecords(context, bookId)
        }
    }

    private fun readRecords(context: Context, bookId: String): List<NoteSyncRecord> {
        val file = bookFile(context, bookId)
        if (!file.exists()) {
            return emptyList()
        }
        val records = gson.fromJson(file.readText(), Array<NoteSyncRecord>::class.java)
        return records?.toList() ?: emptyList()
    }

    private fun writeRecords(context: Context, bookId: String, records: List<NoteSyncRecord>) {
        val file = bookFile(context, bookId)
        file.parentFile?.mkdirs()
        file.writeText(gson.toJson(records))
    }

    private fun bookFile(context: Context, bookId: String): File {
        return File(File(context.filesDir, "note_sync"), "$bookId.json")
    }
}
