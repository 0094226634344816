/*
 * View binding for the background predefined item layout: a LinearLayout root with a single
 * required title TextView. The one-argument inflate passes no parent and no attaching, and both
 * inflate paths end in bind. If the title is missing, bind throws NullPointerException naming it
 * instead of returning a binding with a null field.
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

public final class BackgroundPredefinedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backgroundPredefinedItemTitle;

  private BackgroundPredefinedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backgroundPredefinedItemTitle) {
    this.rootView = rootView;
    this.backgroundPredefinedItemTitle = backgroundPredefinedItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundPredefinedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundPredefinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is done separately so the root is
    // added exactly once. attachToParent true together with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.background_predefined_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundPredefinedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id first means that after a break, the code below knows which lookup failed.
      id = R.id.background_predefined_item_title;
      TextView backgroundPredefinedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPredefinedItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new BackgroundPredefinedItemBinding((LinearLayout) rootView,
          backgroundPredefinedItemTitle);
    }
    // Only reached via break, and converts the missing view's id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
