/*
 * Binds the simple_dialog layout, whose ScrollView root holds a text view and a nested OK/Cancel
 * button group. inflate builds the tree and calls bind. bind finds the button container, wraps it
 * with OkCancelButtonsBinding.bind, then finds the text view. If a required ID is absent, bind
 * throws with that ID's name.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class SimpleDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field holds the nested binding for the included button group, not a plain view.
   */
  @NonNull
  public final OkCancelButtonsBinding simpleDialogButtons;

  @NonNull
  public final TextView simpleDialogText;

  private SimpleDialogBinding(@NonNull ScrollView rootView,
      @NonNull OkCancelButtonsBinding simpleDialogButtons, @NonNull TextView simpleDialogText) {
    this.rootView = rootView;
    this.simpleDialogButtons = simpleDialogButtons;
    this.simpleDialogText = simpleDialogText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.simple_dialog_buttons;
      View simpleDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (simpleDialogButtons == null) {
        break missingId;
      }
      // The nested bind runs before the text view is looked up, so anything it throws surfaces
      // before simple_dialog_text is checked.
      OkCancelButtonsBinding binding_simpleDialogButtons = OkCancelButtonsBinding.bind(simpleDialogButtons);

      id = R.id.simple_dialog_text;
      TextView simpleDialogText = ViewBindings.findChildViewById(rootView, id);
      if (simpleDialogText == null) {
        break missingId;
      }

      // The ScrollView cast comes last. A root of another type that still has both children fails
      // with ClassCastException rather than the missing-view error.
      return new SimpleDialogBinding((ScrollView) rootView, binding_simpleDialogButtons,
          simpleDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
