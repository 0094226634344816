/*
 * Binds the reader's main screen layout. inflate loads it, and bind checks for the page view and
 * then the bottom layout by id. When both are found, bind builds a holder whose fields point at
 * those views. If either id is absent, bind throws a NullPointerException naming the first one
 * missing.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.ebook.page.BookPageView;
import com.lorlanex.android.ebook.widgets.layout.bottom.EBookBottomLayout;

import org.geometerplus.zlibrary.ui.android.R;

public final class MainBinding implements ViewBinding {
  /**
   * Private root behind getRoot; the public rootView field holds the same RelativeLayout, so the
   * two names reach one object.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BookPageView bookPageView;

  @NonNull
  public final EBookBottomLayout ebBottomLayout;

  @NonNull
  public final RelativeLayout rootView;

  private MainBinding(@NonNull RelativeLayout root, @NonNull BookPageView bookPageView,
      @NonNull EBookBottomLayout ebBottomLayout, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.bookPageView = bookPageView;
    this.ebBottomLayout = ebBottomLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and attaches by hand only when asked; a null parent with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.book_page_view;
      BookPageView bookPageView = ViewBindings.findChildViewById(rootView, id);
      if (bookPageView == null) {
        break missingId;
      }

      id = R.id.eb_bottom_layout;
      EBookBottomLayout ebBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (ebBottomLayout == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so this step needs no id; a root of another
      // type fails the cast.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new MainBinding((RelativeLayout) rootView, bookPageView, ebBottomLayout, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
