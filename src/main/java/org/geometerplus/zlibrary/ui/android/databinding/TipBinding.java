/*
 * Binds the tip layout, whose ScrollView root holds a text view, a checkbox and a nested OK/Cancel
 * button group. inflate builds the tree and calls bind. bind finds and wraps the buttons first,
 * then the checkbox, then the text. Any absent ID ends the lookups and raises a
 * NullPointerException naming it.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class TipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is a nested binding for the included button group, so its own views are reached
   * through it.
   */
  @NonNull
  public final OkCancelButtonsBinding tipButtons;

  @NonNull
  public final CheckBox tipCheckbox;

  @NonNull
  public final TextView tipText;

  private TipBinding(@NonNull ScrollView rootView, @NonNull OkCancelButtonsBinding tipButtons,
      @NonNull CheckBox tipCheckbox, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipButtons = tipButtons;
    this.tipCheckbox = tipCheckbox;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters here. Attachment is left to the explicit addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tip_buttons;
      View tipButtons = ViewBindings.findChildViewById(rootView, id);
      if (tipButtons == null) {
        break missingId;
      }
      // This runs before the checkbox and text are looked up, so whatever the nested bind throws
      // comes first.
      OkCancelButtonsBinding binding_tipButtons = OkCancelButtonsBinding.bind(tipButtons);

      id = R.id.tip_checkbox;
      CheckBox tipCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tipCheckbox == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The ScrollView cast is the last step; a root of another type fails here with
      // ClassCastException even when every child was found.
      return new TipBinding((ScrollView) rootView, binding_tipButtons, tipCheckbox, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
