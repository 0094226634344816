/*
 * Binds the book_popup_night layout, which exposes the same ids and field types as
 * BookPopupBinding: header and description TextViews, an OK/Cancel row bound via
 * OkCancelButtonsBinding, and a cover ImageView that may be absent. inflate creates the tree from
 * R.layout.book_popup_night and calls bind. bind checks the required views in order and throws a
 * NullPointerException naming the first one missing.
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

public final class BookPopupNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OkCancelButtonsBinding bookPopupButtons;

  /**
   * Left null when the night layout has no book_popup_cover view, so any use needs a null check.
   */
  @Nullable
  public final ImageView bookPopupCover;

  @NonNull
  public final TextView bookPopupDescriptionText;

  @NonNull
  public final TextView bookPopupHeaderText;

  private BookPopupNightBinding(@NonNull LinearLayout rootView,
      @NonNull OkCancelButtonsBinding bookPopupButtons, @Nullable ImageView bookPopupCover,
      @NonNull TextView bookPopupDescriptionText, @NonNull TextView bookPopupHeaderText) {
    this.rootView = rootView;
    this.bookPopupButtons = bookPopupButtons;
    this.bookPopupCover = bookPopupCover;
    this.bookPopupDescriptionText = bookPopupDescriptionText;
    this.bookPopupHeaderText = bookPopupHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookPopupNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPopupNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Differs from BookPopupBinding only in this layout resource; the binding steps and field
    // order are the same.
    View root = inflater.inflate(R.layout.book_popup_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPopupNightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.book_popup_buttons;
      View bookPopupButtons = ViewBindings.findChildViewById(rootView, id);
      if (bookPopupButtons == null) {
        break missingId;
      }
      // A failure inside the button row is raised from OkCancelButtonsBinding.bind with the inner
      // id, before the cover or text lookups run.
      OkCancelButtonsBinding bookPopupButtonsBinding = OkCancelButtonsBinding.bind(bookPopupButtons);

      id = R.id.book_popup_cover;
      // Optional: with no null check, a missing cover produces null instead of an exception.
      ImageView bookPopupCover = ViewBindings.findChildViewById(rootView, id);

      id = R.id.book_popup_description_text;
      TextView bookPopupDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bookPopupDescriptionText == null) {
        break missingId;
      }

      id = R.id.book_popup_header_text;
      TextView bookPopupHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (bookPopupHeaderText == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new BookPopupNightBinding((LinearLayout) rootView, bookPopupButtonsBinding, bookPopupCover,
          bookPopupDescriptionText, bookPopupHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
