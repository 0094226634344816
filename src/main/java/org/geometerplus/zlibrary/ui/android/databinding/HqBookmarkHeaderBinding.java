/*
 * Wraps the hq_bookmark_header layout, a ConstraintLayout holding an arrow image, a bookmark image
 * and a text. inflate creates the view tree and passes its root to bind; bind finds the three
 * children by id in a fixed order, throws naming the first one absent, and otherwise passes them
 * to the private constructor, which only stores them.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class HqBookmarkHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerIvArrow;

  @NonNull
  public final ImageView headerIvBookmark;

  @NonNull
  public final TextView headerText;

  private HqBookmarkHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerIvArrow, @NonNull ImageView headerIvBookmark,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerIvArrow = headerIvArrow;
    this.headerIvBookmark = headerIvBookmark;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HqBookmarkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HqBookmarkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only uses the parent for layout params; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hq_bookmark_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HqBookmarkHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves the id of the
    // view that was not found.
    missingId: {
      id = R.id.header_iv_arrow;
      ImageView headerIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerIvArrow == null) {
        break missingId;
      }

      id = R.id.header_iv_bookmark;
      ImageView headerIvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (headerIvBookmark == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HqBookmarkHeaderBinding((ConstraintLayout) rootView, headerIvArrow,
          headerIvBookmark, headerText);
    }
    // Only the first missing view is reported: if header_iv_bookmark is absent, the message names
    // it and header_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
