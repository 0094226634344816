/*
 * Stand-in for the reading engine's book model (not served by any registry): the book, its text
 * model and its table of contents.
 */
package org.geometerplus.fbreader.bookmodel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.formats.FB2Reader;
import org.geometerplus.fbreader.formats.PluginNotFoundException;
import org.geometerplus.zlibrary.text.model.ZLTextModel;

public final class BookModel {
	/**
	 * Reads a book file with the format reader for its type.
	 */
	public static BookModel createModel(File file) throws PluginNotFoundException, IOException {
		if (!file.getName().toLowerCase().endsWith(".fb2")) {
			throw new PluginNotFoundException("no format reader for " + file.getName());
		}
		return new FB2Reader(file).read();
	}

	public final Book Book;
	public final TOCTree TOCTree = new TOCTree();
	private final ZLTextModel myTextModel;

	public BookModel(Book book, ZLTextModel textModel) {
		Book = book;
		myTextModel = textModel;
	}

	public ZLTextModel getTextModel() {
		return myTextModel;
	}

	/**
	 * Every entry below the root, in reading order.
	 */
	public List<TOCTree> getTocTreeList() {
		final List<TOCTree> list = new ArrayList<>();
		addSubtrees(TOCTree, list);
		return list;
	}

	private static void addSubtrees(TOCTree tree, List<TOCTree> list) {
		for (TOCTree subtree : tree.subtrees()) {
			list.add(subtree);
			addSubtrees(subtree, list);
		}
	}
}
