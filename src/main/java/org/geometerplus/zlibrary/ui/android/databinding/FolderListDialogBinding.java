/*
 * Wraps the folder_list_dialog layout, rooted at a RelativeLayout, and exposes OK and cancel
 * buttons, the layout holding them and a ListView. inflate builds the tree and passes its root to
 * bind; bind looks up the four views in a fixed order, throws at the first one absent, and
 * otherwise hands them to the private constructor, which only stores them.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class FolderListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button folderListDialogButtonCancel;

  @NonNull
  public final Button folderListDialogButtonOk;

  @NonNull
  public final LinearLayout folderListDialogButtons;

  @NonNull
  public final ListView list;

  private FolderListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button folderListDialogButtonCancel, @NonNull Button folderListDialogButtonOk,
      @NonNull LinearLayout folderListDialogButtons, @NonNull ListView list) {
    this.rootView = rootView;
    this.folderListDialogButtonCancel = folderListDialogButtonCancel;
    this.folderListDialogButtonOk = folderListDialogButtonOk;
    this.folderListDialogButtons = folderListDialogButtons;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call so that adding the root is done only by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.folder_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderListDialogBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it is made, so a failed lookup leaves the offending id
    // here for the error.
    int id;
    missingId: {
      id = R.id.folder_list_dialog_button_cancel;
      Button folderListDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (folderListDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.folder_list_dialog_button_ok;
      Button folderListDialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (folderListDialogButtonOk == null) {
        break missingId;
      }

      id = R.id.folder_list_dialog_buttons;
      LinearLayout folderListDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (folderListDialogButtons == null) {
        break missingId;
      }

      // The ListView is found by the platform id android.R.id.list, not by an id from the app's R
      // class.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // All four views were found; the root is cast to RelativeLayout, which throws
      // ClassCastException if the root is of another type.
      return new FolderListDialogBinding((RelativeLayout) rootView, folderListDialogButtonCancel,
          folderListDialogButtonOk, folderListDialogButtons, list);
    }
    // The message names only the first missing view in lookup order; for example, with
    // folder_list_dialog_buttons absent, the error cites that id even if the list is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
