/*
 * Wraps the extra_link_item layout, a LinearLayout holding a divider view and a title text.
 * inflate creates the tree and passes its root to bind, which finds both children by id, throws on
 * the first one missing, and hands them to the constructor to store.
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

public final class ExtraLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View extraLinkDivider;

  @NonNull
  public final TextView extraLinkTitle;

  private ExtraLinkItemBinding(@NonNull LinearLayout rootView, @NonNull View extraLinkDivider,
      @NonNull TextView extraLinkTitle) {
    this.rootView = rootView;
    this.extraLinkDivider = extraLinkDivider;
    this.extraLinkTitle = extraLinkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.extra_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraLinkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extra_link_divider;
      // The divider is typed as plain View, so any view class carrying this id satisfies the
      // lookup.
      View extraLinkDivider = ViewBindings.findChildViewById(rootView, id);
      if (extraLinkDivider == null) {
        break missingId;
      }

      id = R.id.extra_link_title;
      TextView extraLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraLinkTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new ExtraLinkItemBinding((LinearLayout) rootView, extraLinkDivider, extraLinkTitle);
    }
    // id still holds the id of the lookup that returned null, so the message names the divider or
    // the title, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
