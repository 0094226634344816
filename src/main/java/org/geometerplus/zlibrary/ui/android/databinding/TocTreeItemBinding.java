/*
 * Binds the toc_tree_item layout, a LinearLayout row with an icon image and a text view. inflate
 * builds the row and passes it to bind. bind finds the icon and then the text, constructing the
 * binding only when both exist. If either is absent, bind throws a NullPointerException naming the
 * first ID not found.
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

public final class TocTreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tocTreeItemIcon;

  @NonNull
  public final TextView tocTreeItemText;

  private TocTreeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tocTreeItemIcon,
      @NonNull TextView tocTreeItemText) {
    this.rootView = rootView;
    this.tocTreeItemIcon = tocTreeItemIcon;
    this.tocTreeItemText = tocTreeItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The root is added to it below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toc_tree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocTreeItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // The icon is checked first. If both children are missing, the message names
      // toc_tree_item_icon.
      id = R.id.toc_tree_item_icon;
      ImageView tocTreeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tocTreeItemIcon == null) {
        break missingId;
      }

      id = R.id.toc_tree_item_text;
      TextView tocTreeItemText = ViewBindings.findChildViewById(rootView, id);
      if (tocTreeItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is reached only after both children are found,
      // and a root of another type fails here with ClassCastException.
      return new TocTreeItemBinding((LinearLayout) rootView, tocTreeItemIcon, tocTreeItemText);
    }
    // id keeps the value of the lookup that failed, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
