/*
 * Stand-in for the reading engine's class BookCollectionShadow (the engine is not served by any
 * registry). Here it is the bookmark store itself: an SQLite database in the app's storage with
 * the books (found again by their SHA-256 identifier) and their bookmarks.
 */
package org.geometerplus.android.fbreader.libraryService;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;

public class BookCollectionShadow {
	private static final String DATABASE_NAME = "books.db";
	private static final int DATABASE_VERSION = 1;

	// the Bookmarks columns after bookmark_id, in the order of Bookmark's constructor
	private static final String BOOKMARK_COLUMNS =
		"uid, book_id, book_title, bookmark_text, original_text, " +
		"creation_time, modification_time, access_time, model_id, " +
		"paragraph_index, element_index, char_index, end_paragraph_index, end_element_index, end_char_index, " +
		"visible, style, style_type";

	private static final class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(
				"CREATE TABLE Books(" +
				"book_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"file_path TEXT, " +
				"uid TEXT NOT NULL UNIQUE, " +
				"title TEXT, " +
				"position_paragraph INTEGER, " +
				"position_element INTEGER, " +
				"position_char INTEGER)"
			);
			db.execSQL(
				"CREATE TABLE Bookmarks(" +
				"bookmark_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"uid TEXT, " +
				"book_id INTEGER NOT NULL REFERENCES Books(book_id), " +
				"book_title TEXT, " +
				"bookmark_text TEXT, " +
				"original_text TEXT, " +
				"creation_time INTEGER NOT NULL, " +
				"modification_time INTEGER, " +
				"access_time INTEGER, " +
				"model_id TEXT, " +
				"paragraph_index INTEGER NOT NULL, " +
				"element_index INTEGER NOT NULL, " +
				"char_index INTEGER NOT NULL, " +
				"end_paragraph_index INTEGER NOT NULL, " +
				"end_element_index INTEGER NOT NULL, " +
				"end_char_index INTEGER NOT NULL, " +
				"visible INTEGER NOT NULL, " +
				"style INTEGER NOT NULL, " +
				"style_type INTEGER NOT NULL)"
			);
			db.execSQL("CREATE INDEX bookmarks_book ON Bookmarks(book_id)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	private DatabaseHelper myHelper;
	private SQLiteDatabase myDatabase;

	public BookCollectionShadow() {
	}

	/**
	 * The reading engine's class binds to its library service, returns what bindService returns,
	 * and runs onBindAction only once connected. This stub opens the SQLite database itself, runs
	 * onBindAction at once on the calling thread, and always returns true.
	 */
	public synchronized boolean bindToService(Context context, Runnable onBindAction) {
		if (myDatabase == null) {
			myHelper = new DatabaseHelper(context.getApplicationContext());
			myDatabase = myHelper.getWritableDatabase();
		}
		if (onBindAction != null) {
			onBindAction.run();
		}
		return true;
	}

	public synchronized void unbind() {
		if (myHelper != null) {
			myHelper.close();
		}
		myHelper = null;
		myDatabase = null;
	}

	public synchronized void saveBook(Book book) {
		final SQLiteDatabase db = database();
		final String uid = book.uids().get(0).Id;
		try (Cursor cursor = db.rawQuery(
			"SELECT book_id FROM Books WHERE uid = ?", new String[] { uid }
		)) {
			if (cursor.moveToFirst()) {
				book.setId(cursor.getLong(0));
				return;
			}
		}
		final ContentValues values = new ContentValues();
		values.put("file_path", book.getFile().getPath());
		values.put("uid", uid);
		values.put("title", book.getTitle());
		book.setId(db.insertOrThrow("Books", null, values));
	}

	/**
	 * The reading position kept with the book, or null before one is stored.
	 */
	public synchronized ZLTextPosition getStoredPosition(long bookId) {
		try (Cursor cursor = database().rawQuery(
			"SELECT position_paragraph, position_element, position_char FROM Books " +
			"WHERE book_id = ? AND position_paragraph IS NOT NULL",
			new String[] { String.valueOf(bookId) }
		)) {
			return cursor.moveToFirst()
				? new ZLTextFixedPosition(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)) : null;
		}
	}

	public synchronized void storePosition(long bookId, ZLTextPosition position) {
		final ContentValues values = new ContentValues();
		values.put("position_paragraph", position.getParagraphIndex());
		values.put("position_element", position.getElementIndex());
		values.put("position_char", position.getCharIndex());
		database().update("Books", values, "book_id = ?", new String[] { String.valueOf(bookId) });
	}

	public synchronized List<Bookmark> bookmarks(BookmarkQuery query) {
		final List<Bookmark> list = new ArrayList<Bookmark>();
		try (Cursor cursor = database().rawQuery(
			"SELECT bookmark_id, " + BOOKMARK_COLUMNS + " FROM Bookmarks " +
			"WHERE book_id = ? ORDER BY bookmark_id LIMIT ? OFFSET ?",
			new String[] {
				String.valueOf(query.Book.getId()),
				String.valueOf(query.Limit),
				String.valueOf((long)query.Limit * query.Page)
			}
		)) {
			while (cursor.moveToNext()) {
				list.add(new Bookmark(
					cursor.getLong(0),
					cursor.getString(1),
					cursor.getLong(2),
					cursor.getString(3),
					cursor.getString(4),
					cursor.getString(5),
					cursor.getLong(6),
					cursor.isNull(7) ? null : cursor.getLong(7),
					cursor.isNull(8) ? null : cursor.getLong(8),
					cursor.getString(9),
					cursor.getInt(10),
					cursor.getInt(11),
					cursor.getInt(12),
					cursor.getInt(13),
					cursor.getInt(14),
					cursor.getInt(15),
					cursor.getInt(16) != 0,
					cursor.getInt(17),
					cursor.getInt(18)
				));
			}
		}
		return list;
	}

	public synchronized void saveBookmark(Bookmark bookmark) {
		final ContentValues values = new ContentValues();
		values.put("uid", bookmark.Uid);
		values.put("book_id", bookmark.BookId);
		values.put("book_title", bookmark.BookTitle);
		values.put("bookmark_text", bookmark.getText());
		values.put("original_text", bookmark.OriginalText);
		values.put("creation_time", bookmark.CreationTimestamp);
		values.put("modification_time", bookmark.getModificationTimestamp());
		values.put("access_time", bookmark.getAccessTimestamp());
		values.put("model_id", bookmark.ModelId);
		values.put("paragraph_index", bookmark.ParagraphIndex);
		values.put("element_index", bookmark.ElementIndex);
		values.put("char_index", bookmark.CharIndex);
		values.put("end_paragraph_index", bookmark.getEnd().ParagraphIndex);
		values.put("end_element_index", bookmark.getEnd().ElementIndex);
		values.put("end_char_index", bookmark.getEnd().CharIndex);
		values.put("visible", bookmark.IsVisible ? 1 : 0);
		values.put("style", bookmark.StyleId);
		values.put("style_type", bookmark.getStyleType());
		final SQLiteDatabase db = database();
		if (bookmark.getId() > 0) {
			db.update("Bookmarks", values, "bookmark_id = ?", new String[] { String.valueOf(bookmark.getId()) });
		} else {
			bookmark.setId(db.insertOrThrow("Bookmarks", null, values));
		}
	}

	public synchronized void deleteBookmark(Bookmark bookmark) {
		database().delete("Bookmarks", "bookmark_id = ?", new String[] { String.valueOf(bookmark.getId()) });
	}

	private SQLiteDatabase database() {
		if (myDatabase == null) {
			throw new IllegalStateException("BookCollectionShadow is not bound");
		}
		return myDatabase;
	}
}
