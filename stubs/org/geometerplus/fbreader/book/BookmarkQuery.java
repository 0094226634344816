/*
 * Stand-in for the reading engine's class BookmarkQuery (the engine is not served by any
 * registry): one page, of Limit bookmarks, of a book's bookmarks; pages count from 0.
 */
package org.geometerplus.fbreader.book;

public class BookmarkQuery {
	public final Book Book;
	public final int Limit;
	public final int Page;

	public BookmarkQuery(Book book, int limit) {
		this(book, limit, 0);
	}

	public BookmarkQuery(Book book, int limit, int page) {
		Book = book;
		Limit = limit;
		Page = page;
	}

	public BookmarkQuery next() {
		return new BookmarkQuery(Book, Limit, Page + 1);
	}
}
