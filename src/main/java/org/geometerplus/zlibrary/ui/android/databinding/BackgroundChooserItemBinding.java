/*
 * View binding for the background chooser item layout, holding its LinearLayout root and one
 * required title TextView. inflate builds the view tree and passes it to bind. bind returns a
 * binding only when the title is found, and otherwise throws NullPointerException carrying the
 * title's resource name.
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

public final class BackgroundChooserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backgroundChooserItemTitle;

  private BackgroundChooserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backgroundChooserItemTitle) {
    this.rootView = rootView;
    this.backgroundChooserItemTitle = backgroundChooserItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundChooserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params. With attachToParent true the
    // root is added once by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.background_chooser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundChooserItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before the search, so the code after the block can report exactly which
      // view was missing.
      id = R.id.background_chooser_item_title;
      TextView backgroundChooserItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundChooserItemTitle == null) {
        break missingId;
      }

      // Casting needs the layout root to be a LinearLayout, and any other type throws
      // ClassCastException.
      return new BackgroundChooserItemBinding((LinearLayout) rootView, backgroundChooserItemTitle);
    }
    // Runs only after the break, with id still set to the title's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
