/*
 * Binds the bookmarks layout, whose root is a TabHost holding a TabWidget, a FrameLayout for tab
 * content, three ListViews and a search FrameLayout. inflate builds the tree from
 * R.layout.bookmarks and passes it to bind. bind finds each required child by id, takes the
 * TabHost from the root itself, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class BookmarksBinding implements ViewBinding {
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final ListView bookmarksAllBooks;

  @NonNull
  public final FrameLayout bookmarksSearch;

  @NonNull
  public final ListView bookmarksSearchResults;

  /**
   * The same object as rootView; bind casts the root instead of looking up this id.
   */
  @NonNull
  public final TabHost bookmarksTabhost;

  @NonNull
  public final ListView bookmarksThisBook;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  private BookmarksBinding(@NonNull TabHost rootView, @NonNull ListView bookmarksAllBooks,
      @NonNull FrameLayout bookmarksSearch, @NonNull ListView bookmarksSearchResults,
      @NonNull TabHost bookmarksTabhost, @NonNull ListView bookmarksThisBook,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.bookmarksAllBooks = bookmarksAllBooks;
    this.bookmarksSearch = bookmarksSearch;
    this.bookmarksSearchResults = bookmarksSearchResults;
    this.bookmarksTabhost = bookmarksTabhost;
    this.bookmarksThisBook = bookmarksThisBook;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout parameters; addView is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups follow this order, so if several views are missing, only bookmarks_all_books,
      // which is checked first, is reported.
      id = R.id.bookmarks_all_books;
      ListView bookmarksAllBooks = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksAllBooks == null) {
        break missingId;
      }

      id = R.id.bookmarks_search;
      FrameLayout bookmarksSearch = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksSearch == null) {
        break missingId;
      }

      id = R.id.bookmarks_search_results;
      ListView bookmarksSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksSearchResults == null) {
        break missingId;
      }

      // rootView must itself be a TabHost, or this cast throws ClassCastException before the
      // remaining lookups run.
      TabHost bookmarksTabhost = (TabHost) rootView;

      id = R.id.bookmarks_this_book;
      ListView bookmarksThisBook = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksThisBook == null) {
        break missingId;
      }

      // These two use framework ids rather than app ids, because TabHost.setup finds its tab strip
      // and content frame by android.R.id.tabs and android.R.id.tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new BookmarksBinding((TabHost) rootView, bookmarksAllBooks, bookmarksSearch,
          bookmarksSearchResults, bookmarksTabhost, bookmarksThisBook, tabcontent, tabs);
    }
    // For a framework id the name carries the android package, as in android:id/tabs, while app
    // ids carry the app's own package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
