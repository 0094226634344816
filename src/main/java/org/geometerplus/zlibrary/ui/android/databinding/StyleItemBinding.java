/*
 * Binds the style_item layout: a LinearLayout root holding a checkbox, an edit button and a title
 * text view. Either inflate overload creates the row's views and passes them to bind. bind
 * resolves the checkbox, then the edit button, then the title, and returns a binding only when all
 * three are present. The three-argument inflate can attach the row to a given parent. The
 * one-argument form leaves the row detached, with no parent layout parameters.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class StyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox styleItemCheckbox;

  @NonNull
  public final Button styleItemEditButton;

  @NonNull
  public final TextView styleItemTitle;

  private StyleItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox styleItemCheckbox, @NonNull Button styleItemEditButton,
      @NonNull TextView styleItemTitle) {
    this.rootView = rootView;
    this.styleItemCheckbox = styleItemCheckbox;
    this.styleItemEditButton = styleItemEditButton;
    this.styleItemTitle = styleItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // without adding it. addView below adds it only on request.
    View root = inflater.inflate(R.layout.style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // The checks run in this fixed order, and id is overwritten before each lookup so the
      // catch-all block after the label knows which lookup failed.
      id = R.id.style_item_checkbox;
      CheckBox styleItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (styleItemCheckbox == null) {
        break missingId;
      }

      id = R.id.style_item_edit_button;
      Button styleItemEditButton = ViewBindings.findChildViewById(rootView, id);
      if (styleItemEditButton == null) {
        break missingId;
      }

      id = R.id.style_item_title;
      TextView styleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleItemTitle == null) {
        break missingId;
      }

      // A non-LinearLayout root reaches this cast only after every child is found, and then fails
      // with ClassCastException.
      return new StyleItemBinding((LinearLayout) rootView, styleItemCheckbox, styleItemEditButton,
          styleItemTitle);
    }
    // For example, with the checkbox present and the edit button missing, id equals
    // R.id.style_item_edit_button, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
