/*
 * Wraps the search_panel layout so callers reach its popup-window root and its close, next and
 * previous image views through typed fields. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up the three children in a fixed order and constructs the binding only
 * when all of them are found. All fields are final, so a binding never changes after bind returns
 * it.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.android.fbreader.SimplePopupWindow;
import org.geometerplus.zlibrary.ui.android.R;

public final class SearchPanelBinding implements ViewBinding {
  @NonNull
  private final SimplePopupWindow rootView;

  /**
   * This is the same object as rootView, held under the layout's own name.
   */
  @NonNull
  public final SimplePopupWindow searchPanel;

  @NonNull
  public final ImageView searchPanelClose;

  @NonNull
  public final ImageView searchPanelNext;

  @NonNull
  public final ImageView searchPanelPrevious;

  private SearchPanelBinding(@NonNull SimplePopupWindow rootView,
      @NonNull SimplePopupWindow searchPanel, @NonNull ImageView searchPanelClose,
      @NonNull ImageView searchPanelNext, @NonNull ImageView searchPanelPrevious) {
    this.rootView = rootView;
    this.searchPanel = searchPanel;
    this.searchPanelClose = searchPanelClose;
    this.searchPanelNext = searchPanelNext;
    this.searchPanelPrevious = searchPanelPrevious;
  }

  @Override
  @NonNull
  public SimplePopupWindow getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for it, but attaching is
    // done by hand below and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.search_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPanelBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // The cast runs before any child lookup. A root that is not a SimplePopupWindow fails with
      // ClassCastException, not with the missing-view error.
      SimplePopupWindow searchPanel = (SimplePopupWindow) rootView;

      id = R.id.search_panel_close;
      ImageView searchPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelClose == null) {
        break missingId;
      }

      id = R.id.search_panel_next;
      ImageView searchPanelNext = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelNext == null) {
        break missingId;
      }

      id = R.id.search_panel_previous;
      ImageView searchPanelPrevious = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelPrevious == null) {
        break missingId;
      }

      return new SearchPanelBinding((SimplePopupWindow) rootView, searchPanel, searchPanelClose,
          searchPanelNext, searchPanelPrevious);
    }
    // id still holds the last ID tried. If search_panel_close is found but search_panel_next is
    // not, the message names search_panel_next and search_panel_previous is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
