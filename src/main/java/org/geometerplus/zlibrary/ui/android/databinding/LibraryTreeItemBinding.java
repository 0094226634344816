/*
 * Binds one library tree row: a LinearLayout root holding an icon and a status ImageView plus name
 * and children-list TextViews. inflate creates the row and delegates to bind, which finds each
 * child by ID, fails on the first absent one, and otherwise builds an immutable holder. Every
 * field is final and non-null once construction succeeds, so callers can use them without checks.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class LibraryTreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView libraryTreeItemChildrenlist;

  @NonNull
  public final ImageView libraryTreeItemIcon;

  @NonNull
  public final TextView libraryTreeItemName;

  @NonNull
  public final ImageView libraryTreeItemStatus;

  private LibraryTreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView libraryTreeItemChildrenlist, @NonNull ImageView libraryTreeItemIcon,
      @NonNull TextView libraryTreeItemName, @NonNull ImageView libraryTreeItemStatus) {
    this.rootView = rootView;
    this.libraryTreeItemChildrenlist = libraryTreeItemChildrenlist;
    this.libraryTreeItemIcon = libraryTreeItemIcon;
    this.libraryTreeItemName = libraryTreeItemName;
    this.libraryTreeItemStatus = libraryTreeItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent shape layout parameters. Adding
    // the root is handled separately so bind always receives the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.library_tree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryTreeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit. Any null lookup breaks out with id still set to
    // the ID just tried, so the code after the block can report exactly that view.
    missingId: {
      id = R.id.library_tree_item_childrenlist;
      TextView libraryTreeItemChildrenlist = ViewBindings.findChildViewById(rootView, id);
      if (libraryTreeItemChildrenlist == null) {
        break missingId;
      }

      id = R.id.library_tree_item_icon;
      ImageView libraryTreeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (libraryTreeItemIcon == null) {
        break missingId;
      }

      id = R.id.library_tree_item_name;
      TextView libraryTreeItemName = ViewBindings.findChildViewById(rootView, id);
      if (libraryTreeItemName == null) {
        break missingId;
      }

      // This is the last required child. Passing this check means all four views were found.
      id = R.id.library_tree_item_status;
      ImageView libraryTreeItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (libraryTreeItemStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException here.
      return new LibraryTreeItemBinding((LinearLayout) rootView, libraryTreeItemChildrenlist,
          libraryTreeItemIcon, libraryTreeItemName, libraryTreeItemStatus);
    }
    // Resolving the ID to its resource name gives a message naming the missing view instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
