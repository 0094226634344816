/*
 * Binds a selection-mark layout whose root is a LinearLayout holding highlight, underline and wave
 * ImageViews, exposed as final fields. Both inflate methods end in bind, and bind can also be
 * called on a view inflated elsewhere. bind resolves every child before constructing the object,
 * so a returned binding never has a null field.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class HqReaderSelectionMarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectionMarkHighlight;

  @NonNull
  public final ImageView ivSelectionMarkUnderline;

  @NonNull
  public final ImageView ivSelectionMarkWave;

  private HqReaderSelectionMarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectionMarkHighlight, @NonNull ImageView ivSelectionMarkUnderline,
      @NonNull ImageView ivSelectionMarkWave) {
    this.rootView = rootView;
    this.ivSelectionMarkHighlight = ivSelectionMarkHighlight;
    this.ivSelectionMarkUnderline = ivSelectionMarkUnderline;
    this.ivSelectionMarkWave = ivSelectionMarkWave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HqReaderSelectionMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HqReaderSelectionMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout parameters. Attaching
    // is done by the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hq_reader_selection_mark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HqReaderSelectionMarkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // view not found. Lookups after it are skipped.
    missingId: {
      id = R.id.iv_selection_mark_highlight;
      ImageView ivSelectionMarkHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionMarkHighlight == null) {
        break missingId;
      }

      id = R.id.iv_selection_mark_underline;
      ImageView ivSelectionMarkUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionMarkUnderline == null) {
        break missingId;
      }

      id = R.id.iv_selection_mark_wave;
      ImageView ivSelectionMarkWave = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionMarkWave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new HqReaderSelectionMarkLayoutBinding((LinearLayout) rootView,
          ivSelectionMarkHighlight, ivSelectionMarkUnderline, ivSelectionMarkWave);
    }
    // The numeric ID is converted to its resource name so the exception message identifies which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
