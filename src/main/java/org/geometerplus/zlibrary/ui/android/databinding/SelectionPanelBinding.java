/*
 * Binds the selection_panel layout: a popup-window root holding five image views for bookmark,
 * close, copy, share and translate. inflate creates the tree from the layout and hands it to bind,
 * which resolves each child by ID and constructs the binding only once every child is present. The
 * one-argument inflate uses no parent, so the returned root is detached. The three-argument form
 * lets the caller supply a parent for layout parameters and choose whether to add the root to it.
 * Callers then use the public final fields instead of searching the tree themselves.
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

public final class SelectionPanelBinding implements ViewBinding {
  @NonNull
  private final SimplePopupWindow rootView;

  /**
   * This is the same object as rootView, kept under the layout's own name.
   */
  @NonNull
  public final SimplePopupWindow selectionPanel;

  @NonNull
  public final ImageView selectionPanelBookmark;

  @NonNull
  public final ImageView selectionPanelClose;

  @NonNull
  public final ImageView selectionPanelCopy;

  @NonNull
  public final ImageView selectionPanelShare;

  @NonNull
  public final ImageView selectionPanelTranslate;

  private SelectionPanelBinding(@NonNull SimplePopupWindow rootView,
      @NonNull SimplePopupWindow selectionPanel, @NonNull ImageView selectionPanelBookmark,
      @NonNull ImageView selectionPanelClose, @NonNull ImageView selectionPanelCopy,
      @NonNull ImageView selectionPanelShare, @NonNull ImageView selectionPanelTranslate) {
    this.rootView = rootView;
    this.selectionPanel = selectionPanel;
    this.selectionPanelBookmark = selectionPanelBookmark;
    this.selectionPanelClose = selectionPanelClose;
    this.selectionPanelCopy = selectionPanelCopy;
    this.selectionPanelShare = selectionPanelShare;
    this.selectionPanelTranslate = selectionPanelTranslate;
  }

  @Override
  @NonNull
  public SimplePopupWindow getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the inflater only uses parent for layout parameters.
    // The explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.selection_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionPanelBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // The root must be a SimplePopupWindow. Otherwise the cast throws ClassCastException before
      // any child is looked up.
      SimplePopupWindow selectionPanel = (SimplePopupWindow) rootView;

      // Children are checked as bookmark, close, copy, share, translate. Only the first absent one
      // is reported, so if both copy and share are missing, the error names copy.
      id = R.id.selection_panel_bookmark;
      ImageView selectionPanelBookmark = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanelBookmark == null) {
        break missingId;
      }

      id = R.id.selection_panel_close;
      ImageView selectionPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanelClose == null) {
        break missingId;
      }

      id = R.id.selection_panel_copy;
      ImageView selectionPanelCopy = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanelCopy == null) {
        break missingId;
      }

      id = R.id.selection_panel_share;
      ImageView selectionPanelShare = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanelShare == null) {
        break missingId;
      }

      id = R.id.selection_panel_translate;
      ImageView selectionPanelTranslate = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanelTranslate == null) {
        break missingId;
      }

      return new SelectionPanelBinding((SimplePopupWindow) rootView, selectionPanel,
          selectionPanelBookmark, selectionPanelClose, selectionPanelCopy, selectionPanelShare,
          selectionPanelTranslate);
    }
    // getResourceName turns the failing integer ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
