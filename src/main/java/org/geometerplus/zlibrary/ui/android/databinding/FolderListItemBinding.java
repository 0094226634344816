/*
 * Wraps the folder_list_item layout, a RelativeLayout with a remove icon and a title text. inflate
 * creates the tree and passes its root to bind, which finds both children by id, throws naming the
 * first one absent, and passes them to the constructor to store.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class FolderListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView folderListItemRemove;

  @NonNull
  public final TextView folderListItemTitle;

  private FolderListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView folderListItemRemove, @NonNull TextView folderListItemTitle) {
    this.rootView = rootView;
    this.folderListItemRemove = folderListItemRemove;
    this.folderListItemTitle = folderListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the root is attached by the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.folder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderListItemBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.folder_list_item_remove;
      ImageView folderListItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (folderListItemRemove == null) {
        break missingId;
      }

      id = R.id.folder_list_item_title;
      TextView folderListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderListItemTitle == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the root to be a
      // RelativeLayout.
      return new FolderListItemBinding((RelativeLayout) rootView, folderListItemRemove,
          folderListItemTitle);
    }
    // If folder_list_item_remove is missing, id still holds that value and the title lookup never
    // runs, so the message names the remove icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
