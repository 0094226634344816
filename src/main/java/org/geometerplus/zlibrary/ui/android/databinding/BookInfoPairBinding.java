/*
 * Binds one key/value row: a LinearLayout holding two TextViews, one for a label and one for its
 * value. inflate builds the row from R.layout.book_info_pair and passes it to bind, which
 * BookInfoBinding also calls directly on rows already inside its larger layout.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class BookInfoPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookInfoKey;

  @NonNull
  public final TextView bookInfoValue;

  private BookInfoPairBinding(@NonNull LinearLayout rootView, @NonNull TextView bookInfoKey,
      @NonNull TextView bookInfoValue) {
    this.rootView = rootView;
    this.bookInfoKey = bookInfoKey;
    this.bookInfoValue = bookInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookInfoPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookInfoPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row matching layout parameters; adding it is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.book_info_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookInfoPairBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.book_info_key;
      // If the key view is missing, the value lookup never runs and the exception names
      // book_info_key.
      TextView bookInfoKey = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoKey == null) {
        break missingId;
      }

      id = R.id.book_info_value;
      TextView bookInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoValue == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new BookInfoPairBinding((LinearLayout) rootView, bookInfoKey, bookInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
