package org.geometerplus.fbreader.fbreader;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.lorlanex.android.ebook.mark.widget.HQSelectionPopup;
import com.lorlanex.android.ebook.page.BookPageItemView;
import com.lorlanex.android.ebook.page.BookPageView;
import com.lorlanex.android.ebook.page.HQPage;
import com.lorlanex.android.ebook.page.HQPageCursorInfo;
import com.lorlanex.android.ebook.page.HQPageManager;
import com.lorlanex.android.ebook.page.PagingTask;
import com.lorlanex.android.ebook.page.PagingTaskKt;
import com.lorlanex.android.ebook.page.PagingTaskManager;
import com.lorlanex.android.ebook.utils.BookmarkDBUtil;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.options.ColorProfile;
import org.geometerplus.fbreader.fbreader.options.HighlightOptions;
import org.geometerplus.fbreader.formats.PluginNotFoundException;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.CursorManager;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.geometerplus.zlibrary.text.view.ZLTextSnippet;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

/**
 * The reading logic of one reading screen: the open book, its pages, bookmarks and marks, and the
 * view options.
 */
public final class FBReaderApp {
	public final org.geometerplus.fbreader.fbreader.options.ViewOptions ViewOptions =
			new org.geometerplus.fbreader.fbreader.options.ViewOptions();
	public final HighlightOptions mHighlightOptions = new HighlightOptions();
	/**
	 * Every bookmark change is drawn at once on the pages shown.
	 */
	public final BookCollectionShadow mBookCollection = new BookCollectionShadow() {
		@Override
		public synchronized void saveBookmark(Bookmark bookmark) {
			super.saveBookmark(bookmark);
			updateHighlightings();
		}

		@Override
		public synchronized void deleteBookmark(Bookmark bookmark) {
			super.deleteBookmark(bookmark);
			updateHighlightings();
		}
	};
	public BookModel mBookModel;
	public final BookPageView mBookPageView;
	private final FBReader myWindow;
	private ZLTextPosition myPositionAfterPaging;
	private HQSelectionPopup mySelectionPopup;

	public FBReaderApp(FBReader window, BookPageView bookPageView) {
		myWindow = window;
		mBookPageView = bookPageView;
		mBookCollection.bindToService(window, null);
	}

	/**
	 * Opens the book at the position kept with it, with its stored pages if it was paged before,
	 * else paged once the view has its size.
	 */
	public void openBook(File file) throws PluginNotFoundException, IOException {
		mBookModel = BookModel.createModel(file);
		mBookCollection.saveBook(mBookModel.Book);
		final ZLTextModel textModel = mBookModel.getTextModel();
		mBookPageView.setFbReaderApp(this);
		mBookPageView.setTextModel(textModel);
		mBookPageView.setCursorManager(new CursorManager(textModel, null));
		final HQPageManager pageManager = HQPageManager.getInstance();
		pageManager.setCurrentPageNumber(0);
		mBookPageView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				pageManager.setCurrentPageNumber(position);
				dismissSelectionPopup();
				mBookCollection.storePosition(mBookModel.Book.getId(), pageManager.getPage(position).getStartPosition());
			}
		});
		myPositionAfterPaging = mBookCollection.getStoredPosition(mBookModel.Book.getId());
		pageManager.restorePage(myWindow, bookId());
		if (pageManager.isEmpty()) {
			startPaging();
		} else {
			mBookPageView.updatePages(pageManager.getPages());
			gotoPositionAfterPaging();
		}
	}

	private String bookId() {
		return mBookModel.Book.uids().get(0).Id;
	}

	private void startPaging() {
		final int width = mBookPageView.getWidth();
		final int height = mBookPageView.getHeight();
		if (width == 0 || height == 0) {
			mBookPageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
					v.removeOnLayoutChangeListener(this);
					startPaging();
				}
			});
			return;
		}
		final ZLTextModel textModel = mBookModel.getTextModel();
		final FBView view = new FBView(this, null);
		final HQPageCursorInfo start = new HQPageCursorInfo(0, 0, 0);
		view.setPageData(textModel, new CursorManager(textModel, null), new HQPage(start, start), 1, 1);
		// PagingTask posts its pages through this handler, and paging is done when they are shown
		final Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void dispatchMessage(Message message) {
				super.dispatchMessage(message);
				HQPageManager.getInstance().storePage(myWindow, bookId());
				gotoPositionAfterPaging();
			}
		};
		HQPageManager.getInstance().clearPages();
		PagingTaskManager.getInstance().paging(new PagingTask(view, view.getTextColumnWidth(width),
				view.getTextAreaHeight(height), 0, textModel.getParagraphsNumber(), handler,
				new WeakReference<>(mBookPageView), PagingTaskKt.PAGING_AFTER));
	}

	private void gotoPositionAfterPaging() {
		if (myPositionAfterPaging != null) {
			mBookPageView.gotoPosition(myPositionAfterPaging);
		}
	}

	public boolean isPaging() {
		return PagingTaskManager.getInstance().isPaging();
	}

	public BookPageView getBookPageView() {
		return mBookPageView;
	}

	public Book getCurrentBook() {
		return mBookModel.Book;
	}

	public Context getContext() {
		return myWindow;
	}

	/**
	 * The view of the page shown, whose selection the popup acts on.
	 */
	public FBView getTextView() {
		final View widget = ((BookPageView.BookPageAdapter)mBookPageView.getAdapter()).getCurrentView();
		return widget != null ? ((ZLAndroidWidget)widget).getZLView() : null;
	}

	/**
	 * The last table of contents entry that starts at or before the paragraph, or null.
	 */
	public TOCTree getTOCElement(int paragraphIndex) {
		TOCTree element = null;
		for (TOCTree tree : mBookModel.getTocTreeList()) {
			if (tree.getReference() != null && tree.getReference().ParagraphIndex <= paragraphIndex) {
				element = tree;
			}
		}
		return element;
	}

	public TOCTree getCurrentTOCElement() {
		final HQPageManager pageManager = HQPageManager.getInstance();
		return pageManager.isEmpty()
				? null : getTOCElement(pageManager.currentPage().getStartPosition().getParagraphIndex());
	}

	/**
	 * "day", "yellow" or "night": the colour profile, kept for the next start; the pages are built
	 * again so that their bookmark icons follow.
	 */
	public void runAction(String action) {
		switch (action) {
			case "day":
				ViewOptions.ColorProfileName.setValue(ColorProfile.DAY);
				break;
			case "yellow":
				ViewOptions.ColorProfileName.setValue(ColorProfile.YELLOW);
				break;
			case "night":
				ViewOptions.ColorProfileName.setValue(ColorProfile.NIGHT);
				break;
			default:
				return;
		}
		mBookPageView.updatePages(HQPageManager.getInstance().getPages());
	}

	public void toggleMenu() {
		myWindow.toggleBottomLayout();
	}

	public void closeWindow() {
		myWindow.finish();
	}

	/**
	 * Drops the paragraph cursors and the stored pages, which the layout settings no longer fit.
	 */
	public void clearTextCaches() {
		mBookPageView.getCursorManager().evictAll();
		HQPageManager.getInstance().clearPagingInfo(myWindow, bookId());
	}

	/**
	 * Pages the book again and shows it at the page shown now.
	 */
	public void onFontSizeChanged() {
		final HQPageManager pageManager = HQPageManager.getInstance();
		myPositionAfterPaging = pageManager.isEmpty() ? null : pageManager.currentPage().getStartPosition();
		startPaging();
	}

	/**
	 * One popup at a time: a popup left open could still act on a mark that another one deleted.
	 */
	public void showSelectionPopup(View parent, Rect startLineRect, Rect endLineRect, Bookmark bookmark) {
		dismissSelectionPopup();
		final int[] location = new int[2];
		parent.getLocationInWindow(location);
		startLineRect.offset(location[0], location[1]);
		endLineRect.offset(location[0], location[1]);
		mySelectionPopup = new HQSelectionPopup(myWindow, this, startLineRect, endLineRect, bookmark);
		mySelectionPopup.show(parent);
	}

	/**
	 * True if the selection popup was shown.
	 */
	public boolean dismissSelectionPopup() {
		if (mySelectionPopup != null && mySelectionPopup.isShowing()) {
			mySelectionPopup.dismiss();
			return true;
		}
		return false;
	}

	private List<Bookmark> allBookmarks() {
		final List<Bookmark> bookmarks = new ArrayList<>();
		for (BookmarkQuery query = new BookmarkQuery(getCurrentBook(), 50); ; query = query.next()) {
			final List<Bookmark> page = mBookCollection.bookmarks(query);
			if (page.isEmpty()) {
				return bookmarks;
			}
			bookmarks.addAll(page);
		}
	}

	/**
	 * The bookmarks of a style type that start within [start, end).
	 */
	private List<Bookmark> bookmarks(int styleType, ZLTextPosition start, ZLTextPosition end) {
		final List<Bookmark> bookmarks = new ArrayList<>();
		for (Bookmark bookmark : allBookmarks()) {
			if (bookmark.getStyleType() == styleType && bookmark.compareTo(start) >= 0 && bookmark.compareTo(end) < 0) {
				bookmarks.add(bookmark);
			}
		}
		return bookmarks;
	}

	public Bookmark getBookmarkInCurrentPageForType(FBView view, int styleType, ZLTextPosition start, ZLTextPosition end) {
		final List<Bookmark> bookmarks = bookmarks(styleType, start, end);
		return bookmarks.isEmpty() ? null : bookmarks.get(0);
	}

	public void deleteBookmarkInCurrentPageForType(FBView view, int styleType, ZLTextPosition start, ZLTextPosition end) {
		for (Bookmark bookmark : bookmarks(styleType, start, end)) {
			BookmarkDBUtil.delete(this, bookmark);
		}
	}

	private Bookmark newBookmark(String text, ZLTextPosition start, ZLTextPosition end, boolean visible, int styleType) {
		final long now = System.currentTimeMillis();
		final Book book = getCurrentBook();
		return new Bookmark(-1, UUID.randomUUID().toString(), book.getId(), book.getTitle(), text, text,
				now, now, now, null,
				start.getParagraphIndex(), start.getElementIndex(), start.getCharIndex(),
				end.getParagraphIndex(), end.getElementIndex(), end.getCharIndex(),
				visible, 0, styleType);
	}

	/**
	 * A page bookmark (style type 5) at the start of the page shown, with up to maxLength
	 * characters of its text.
	 */
	public void createBookmarkToDb(int maxLength, boolean visible) {
		final HQPage page = HQPageManager.getInstance().currentPage();
		final String text = new ZLTextSnippet(mBookPageView.getCursorManager(),
				page.getStartPosition(), page.getEndPosition(), maxLength).getText().trim();
		BookmarkDBUtil.saveOrUpdate(this, newBookmark(text, page.getStartPosition(), page.getEndPosition(), visible, 5));
	}

	/**
	 * A mark of the selection in the current highlight type, or null without a selection.
	 */
	public Bookmark addSelectionBookmark() {
		final FBView view = getTextView();
		final ZLTextSnippet snippet = view != null ? view.getSelectedSnippet() : null;
		if (snippet == null) {
			return null;
		}
		final Bookmark bookmark = newBookmark(snippet.getText(), view.getSelectionStart(), view.getSelectionEnd(), true,
				mHighlightOptions.mHighlightTypeZLEnumOption.getEnumValue().ordinal() + 1);
		view.clearSelection();
		BookmarkDBUtil.saveOrUpdate(this, bookmark);
		return bookmark;
	}

	/**
	 * bookmarks null means the current book's bookmarks; marks of style types 1 to 3 are drawn.
	 */
	public void setBookmarkHighlightings(FBView view, List<Bookmark> bookmarks) {
		final List<BookmarkHighlighting> highlightings = new ArrayList<>();
		for (Bookmark bookmark : bookmarks != null ? bookmarks : allBookmarks()) {
			if (bookmark.IsVisible && bookmark.getStyleType() >= 1 && bookmark.getStyleType() <= 3) {
				highlightings.add(new BookmarkHighlighting(bookmark));
			}
		}
		view.setHighlightings(highlightings);
	}

	private void updateHighlightings() {
		final List<Bookmark> bookmarks = allBookmarks();
		for (int i = 0; i < mBookPageView.getChildCount(); ++i) {
			final View child = mBookPageView.getChildAt(i);
			if (child instanceof BookPageItemView) {
				setBookmarkHighlightings(((BookPageItemView)child).getFbView(), bookmarks);
			}
		}
	}
}
