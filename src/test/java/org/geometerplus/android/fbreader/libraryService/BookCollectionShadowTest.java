/*
 * Runs the bookmark store against a real SQLite database under Robolectric. Before each test, a
 * temporary text file is saved as a book with the store bound; after it, the store is unbound. One
 * test walks bookmarks page by page with BookmarkQuery. The other checks that saving a stored
 * bookmark updates its row and that deleting removes it.
 */
package org.geometerplus.android.fbreader.libraryService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookCollectionShadowTest {
	@Rule
	public final TemporaryFolder myFolder = new TemporaryFolder();

	private final BookCollectionShadow myCollection = new BookCollectionShadow();
	private Book myBook;

	@Before
	public void setUp() throws IOException {
		final File file = myFolder.newFile("book.txt");
		Files.write(file.toPath(), "Chapter 1\nSome text.\n".getBytes(StandardCharsets.UTF_8));
		// Binding must come before saveBook, since every store method throws while unbound.
		assertTrue(myCollection.bindToService(RuntimeEnvironment.getApplication(), null));
		myBook = new Book(file, "Book");
		myCollection.saveBook(myBook);
	}

	@After
	public void tearDown() {
		myCollection.unbind();
	}

	private Bookmark newBookmark(int paragraph, int styleType) {
		// Id -1 makes saveBookmark insert, and the paragraph is both the start and end paragraph,
		// so it identifies each bookmark in order.
		return new Bookmark(
			-1L, "uid-" + paragraph, myBook.getId(), myBook.getTitle(), "text " + paragraph, "",
			1000L, 1000L, 1000L, null,
			paragraph, 0, 0, paragraph, 2, 3,
			true, 0, styleType
		);
	}

	@Test
	public void bookmarksComeOnePageAtATime() {
		for (int i = 0; i < 5; ++i) {
			myCollection.saveBookmark(newBookmark(i, 5));
		}
		BookmarkQuery query = new BookmarkQuery(myBook, 2);
		// Five bookmarks in pages of 2 sit at offsets 0, 2, 4 and 6, giving 2, 2, 1 and then 0.
		final int[] sizes = { 2, 2, 1, 0 };
		int paragraph = 0;
		for (int size : sizes) {
			final List<Bookmark> page = myCollection.bookmarks(query);
			assertEquals(size, page.size());
			for (Bookmark bookmark : page) {
				// The counter runs on across pages, so the pages must follow insertion order with
				// none repeated or skipped.
				assertEquals(paragraph++, bookmark.getParagraphIndex());
			}
			query = query.next();
		}
	}

	@Test
	public void savingAStoredBookmarkUpdatesItAndDeletingRemovesIt() {
		final Bookmark bookmark = newBookmark(7, 1);
		myCollection.saveBookmark(bookmark);
		// The insert sets the new row id on the bookmark, and AUTOINCREMENT ids start at 1.
		assertTrue(bookmark.getId() > 0);

		bookmark.setStyleType(3);
		// With an id above zero the save updates that row, so one bookmark remains.
		myCollection.saveBookmark(bookmark);
		List<Bookmark> stored = myCollection.bookmarks(new BookmarkQuery(myBook, 50));
		assertEquals(1, stored.size());
		assertEquals(bookmark.getId(), stored.get(0).getId());
		assertEquals(3, stored.get(0).getStyleType());

		myCollection.deleteBookmark(bookmark);
		assertTrue(myCollection.bookmarks(new BookmarkQuery(myBook, 50)).isEmpty());
	}
}
