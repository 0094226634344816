/*
 * Stand-in for the reading engine's book format reader (not served by any registry): reads a
 * FictionBook 2 file. The title info gives the book's title; the main body's title and text
 * before its first section are the cover part; each section is a table of contents entry pointing
 * at its title, top-level sections being chapters.
 */
package org.geometerplus.fbreader.formats;

import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.text.model.ZLTextModel;

public final class FB2Reader {
	private final File myFile;
	private final ZLTextModel myTextModel = new ZLTextModel();
	private TOCTree myTOCTree;
	private int mySectionDepth;
	private boolean myInTitle;
	private StringBuilder myParagraph;
	private final StringBuilder myTitleText = new StringBuilder();

	public FB2Reader(File file) {
		myFile = file;
	}

	public BookModel read() throws IOException {
		BookModel model = null;
		try (InputStream stream = new FileInputStream(myFile)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(stream, null);
			final StringBuilder title = new StringBuilder();
			boolean inBookTitle = false;
			int bodies = 0;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				final String name = parser.getName();
				if (event == XmlPullParser.START_TAG) {
					if ("book-title".equals(name)) {
						inBookTitle = true;
					} else if ("body".equals(name) && ++bodies == 1) {
						model = new BookModel(new Book(myFile, title.toString().trim()), myTextModel);
						myTOCTree = model.TOCTree;
					} else if (myTOCTree != null) {
						startElement(name);
					}
				} else if (event == XmlPullParser.END_TAG) {
					if ("book-title".equals(name)) {
						inBookTitle = false;
					} else if ("body".equals(name)) {
						myTOCTree = null;
					} else if (myTOCTree != null) {
						endElement(name);
					}
				} else if (event == XmlPullParser.TEXT) {
					if (inBookTitle) {
						title.append(parser.getText());
					} else if (myParagraph != null) {
						myParagraph.append(parser.getText());
					}
				}
			}
		} catch (XmlPullParserException e) {
			throw new IOException(e);
		}
		if (model == null) {
			throw new IOException("no body in " + myFile.getName());
		}
		return model;
	}

	private void startElement(String name) {
		switch (name) {
			case "section":
				myTOCTree = new TOCTree(myTOCTree);
				++mySectionDepth;
				break;
			case "title":
				myInTitle = true;
				myTitleText.setLength(0);
				break;
			// Paragraph text is kept as plain strings here, unlike the engine, which also keeps
			// images, styles and links in its text model.
			case "p":
			case "v":
			case "subtitle":
			case "text-author":
				myParagraph = new StringBuilder();
				break;
		}
	}

	private void endElement(String name) {
		switch (name) {
			case "section":
				myTOCTree = myTOCTree.Parent;
				--mySectionDepth;
				break;
			case "title":
				myInTitle = false;
				if (mySectionDepth > 0) {
					myTOCTree.setText(myTitleText.toString().trim());
				}
				break;
			case "p":
			case "v":
			case "subtitle":
			case "text-author":
				addParagraph();
				break;
		}
	}

	private void addParagraph() {
		final String text = myParagraph.toString().trim();
		myParagraph = null;
		if (text.isEmpty()) {
			return;
		}
		if (mySectionDepth > 0 && myTOCTree.getReference() == null) {
			myTOCTree.setReference(myTextModel.getParagraphsNumber());
		}
		if (myInTitle) {
			myTitleText.append(text).append(' ');
		}
		final byte kind = !myInTitle
				? ZLTextModel.TEXT : mySectionDepth == 1 ? ZLTextModel.CHAPTER_TITLE : ZLTextModel.TITLE;
		myTextModel.addParagraph(kind, text);
	}
}
