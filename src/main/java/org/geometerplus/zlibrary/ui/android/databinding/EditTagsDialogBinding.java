/*
 * Wraps the edit_tags_dialog layout, rooted at a RelativeLayout, and exposes its OK and cancel
 * buttons, their container, an auto-complete input for tags and a ListView. inflate builds the
 * tree and hands its root to bind, which looks up the five views by id in a fixed order and stops
 * at the first one it cannot find; the constructor only stores the results.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class EditTagsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button editDialogButtonCancel;

  @NonNull
  public final Button editDialogButtonOk;

  @NonNull
  public final LinearLayout editDialogButtons;

  @NonNull
  public final AutoCompleteTextView editTagsInputField;

  @NonNull
  public final ListView list;

  private EditTagsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button editDialogButtonCancel, @NonNull Button editDialogButtonOk,
      @NonNull LinearLayout editDialogButtons,
      @NonNull AutoCompleteTextView editTagsInputField, @NonNull ListView list) {
    this.rootView = rootView;
    this.editDialogButtonCancel = editDialogButtonCancel;
    this.editDialogButtonOk = editDialogButtonOk;
    this.editDialogButtons = editDialogButtons;
    this.editTagsInputField = editTagsInputField;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTagsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTagsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root's layout params for
    // that parent; attaching is done by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_tags_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTagsDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a failed lookup it identifies the missing
    // view for the error message.
    int id;
    missingId: {
      id = R.id.edit_dialog_button_cancel;
      Button editDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (editDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.edit_dialog_button_ok;
      Button editDialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (editDialogButtonOk == null) {
        break missingId;
      }

      id = R.id.edit_dialog_buttons;
      LinearLayout editDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (editDialogButtons == null) {
        break missingId;
      }

      id = R.id.edit_tags_input_field;
      AutoCompleteTextView editTagsInputField = ViewBindings.findChildViewById(rootView, id);
      if (editTagsInputField == null) {
        break missingId;
      }

      // The list uses the platform id android.R.id.list, not an app id from R.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new EditTagsDialogBinding((RelativeLayout) rootView, editDialogButtonCancel,
          editDialogButtonOk, editDialogButtons, editTagsInputField, list);
    }
    // Only the first missing id in lookup order is reported: if edit_dialog_button_ok is absent,
    // the message names it even when later views are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
