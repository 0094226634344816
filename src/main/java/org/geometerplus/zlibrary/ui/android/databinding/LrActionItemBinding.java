/*
 * Wraps a layout whose root is a single RadioButton with no child views to look up, so bind only
 * checks the root for null and casts it.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.geometerplus.zlibrary.ui.android.R;

public final class LrActionItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private LrActionItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LrActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LrActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so with attachToParent true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.lr_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrActionItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-RadioButton view passed in fails this cast with ClassCastException.
    return new LrActionItemBinding((RadioButton) rootView);
  }
}
