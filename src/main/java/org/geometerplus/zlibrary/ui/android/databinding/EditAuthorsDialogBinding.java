/*
 * Binds the edit_authors_dialog layout, rooted at a RelativeLayout, into a holder of its author
 * input field, OK and Cancel buttons, button row and list. inflate creates or attaches the tree
 * and delegates to bind. bind finds the five views in a fixed order and returns the holder, or
 * throws naming the first id not found. Four ids come from the app's resources, but the list uses
 * the platform id android.R.id.list, so the layout must give the list that platform id for it to
 * be found.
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

public final class EditAuthorsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView editAuthorsInputField;

  @NonNull
  public final Button editDialogButtonCancel;

  @NonNull
  public final Button editDialogButtonOk;

  /**
   * The view under edit_dialog_buttons must be a LinearLayout or a subclass, since the generic
   * lookup's result is cast on assignment.
   */
  @NonNull
  public final LinearLayout editDialogButtons;

  @NonNull
  public final ListView list;

  private EditAuthorsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView editAuthorsInputField, @NonNull Button editDialogButtonCancel,
      @NonNull Button editDialogButtonOk, @NonNull LinearLayout editDialogButtons,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.editAuthorsInputField = editAuthorsInputField;
    this.editDialogButtonCancel = editDialogButtonCancel;
    this.editDialogButtonOk = editDialogButtonOk;
    this.editDialogButtons = editDialogButtons;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAuthorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAuthorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching it;
    // attachToParent true then adds it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.edit_authors_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAuthorsDialogBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the first required view that was not found.
    int id;
    missingId: {
      id = R.id.edit_authors_input_field;
      AutoCompleteTextView editAuthorsInputField = ViewBindings.findChildViewById(rootView, id);
      if (editAuthorsInputField == null) {
        break missingId;
      }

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

      // This is a platform id, not R.id; if the list is missing, getResourceName below yields a
      // name in the android package rather than the app's.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // All five lookups have passed at this point; the cast still requires a RelativeLayout root.
      return new EditAuthorsDialogBinding((RelativeLayout) rootView, editAuthorsInputField,
          editDialogButtonCancel, editDialogButtonOk, editDialogButtons, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
