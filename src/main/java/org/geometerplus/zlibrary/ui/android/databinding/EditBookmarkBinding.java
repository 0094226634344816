/*
 * Wraps the edit_bookmark layout, whose root is a TabHost, and exposes the tab host, its tab strip
 * and content frame, three content panels, a text field and two buttons as fields. Callers get an
 * instance from inflate, which builds the view tree and passes its root to bind, or they call bind
 * on a tree they already have. bind resolves each view by id in a fixed order, and the private
 * constructor only stores what it found. Every field is final, so an instance stays tied to the
 * one tree it was bound to.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class EditBookmarkBinding implements ViewBinding {
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final RelativeLayout editBookmarkContentDelete;

  @NonNull
  public final ListView editBookmarkContentStyle;

  @NonNull
  public final LinearLayout editBookmarkContentText;

  @NonNull
  public final Button editBookmarkDeleteButton;

  @NonNull
  public final Button editBookmarkSaveTextButton;

  /**
   * Same object as the root: bind fills this by casting rootView rather than by looking up an id.
   */
  @NonNull
  public final TabHost editBookmarkTabhost;

  @NonNull
  public final EditText editBookmarkText;

  /**
   * Looked up by the platform id android.R.id.tabcontent rather than an app id, the id a TabHost
   * expects for its content frame.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Looked up by the platform id android.R.id.tabs, the id a TabHost expects for its tab strip.
   */
  @NonNull
  public final TabWidget tabs;

  private EditBookmarkBinding(@NonNull TabHost rootView,
      @NonNull RelativeLayout editBookmarkContentDelete,
      @NonNull ListView editBookmarkContentStyle,
      @NonNull LinearLayout editBookmarkContentText, @NonNull Button editBookmarkDeleteButton,
      @NonNull Button editBookmarkSaveTextButton, @NonNull TabHost editBookmarkTabhost,
      @NonNull EditText editBookmarkText, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.editBookmarkContentDelete = editBookmarkContentDelete;
    this.editBookmarkContentStyle = editBookmarkContentStyle;
    this.editBookmarkContentText = editBookmarkContentText;
    this.editBookmarkDeleteButton = editBookmarkDeleteButton;
    this.editBookmarkSaveTextButton = editBookmarkSaveTextButton;
    this.editBookmarkTabhost = editBookmarkTabhost;
    this.editBookmarkText = editBookmarkText;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it, while adding the view is left to the next step; attachToParent set to true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.edit_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBookmarkBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup returns null and control breaks out of
    // the labelled block, the code after the block can name that missing view.
    int id;
    missingId: {
      id = R.id.edit_bookmark_content_delete;
      RelativeLayout editBookmarkContentDelete = ViewBindings.findChildViewById(rootView, id);
      if (editBookmarkContentDelete == null) {
        break missingId;
      }

      id = R.id.edit_bookmark_content_style;
      ListView editBookmarkContentStyle = ViewBindings.findChildViewById(rootView, id);
      if (editBookmarkContentStyle == null) {
        break missingId;
      }

      id = R.id.edit_bookmark_content_text;
      LinearLayout editBookmarkContentText = ViewBindings.findChildViewById(rootView, id);
      if (editBookmarkContentText == null) {
        break missingId;
      }

      id = R.id.edit_bookmark_delete_button;
      Button editBookmarkDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (editBookmarkDeleteButton == null) {
        break missingId;
      }

      id = R.id.edit_bookmark_save_text_button;
      Button editBookmarkSaveTextButton = ViewBindings.findChildViewById(rootView, id);
      if (editBookmarkSaveTextButton == null) {
        break missingId;
      }

      // No lookup here: the root itself is the tab host, so this cast throws ClassCastException if
      // bind is given a view of another type.
      TabHost editBookmarkTabhost = (TabHost) rootView;

      id = R.id.edit_bookmark_text;
      EditText editBookmarkText = ViewBindings.findChildViewById(rootView, id);
      if (editBookmarkText == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups found a view; the root is cast again for rootView, so
      // rootView and editBookmarkTabhost refer to the same TabHost.
      return new EditBookmarkBinding((TabHost) rootView, editBookmarkContentDelete,
          editBookmarkContentStyle, editBookmarkContentText, editBookmarkDeleteButton,
          editBookmarkSaveTextButton, editBookmarkTabhost, editBookmarkText, tabcontent, tabs);
    }
    // Example: if edit_bookmark_text is absent, id still holds R.id.edit_bookmark_text, so the
    // message names that entry even when later views are missing too; only the first gap in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
