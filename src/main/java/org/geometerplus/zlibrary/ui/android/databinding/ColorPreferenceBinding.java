/*
 * Holds the color_preference layout root, a LinearLayout, and its required title TextView. The
 * inflate overloads create the view tree, optionally attach it to a parent and pass it to bind.
 * bind finds color_preference_title under the root and either returns the holder or throws a
 * NullPointerException whose message carries that id's resource name.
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

public final class ColorPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colorPreferenceTitle;

  private ColorPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView colorPreferenceTitle) {
    this.rootView = rootView;
    this.colorPreferenceTitle = colorPreferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPreferenceBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the first required view that was not found.
    int id;
    missingId: {
      id = R.id.color_preference_title;
      // Only views under this root are searched, so a title outside it is not found and leads to
      // the throw.
      TextView colorPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorPreferenceTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ColorPreferenceBinding((LinearLayout) rootView, colorPreferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
