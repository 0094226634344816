/*
 * Binds the email control layout: a RelativeLayout root containing a Button and an EditText.
 * inflate creates the tree and calls bind. bind finds both children and builds the holder. It is
 * also called directly by LrAutoRegistrationBinding on the included email container, so a missing
 * child is reported with this class's message.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class LrEmailControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button lrEmailButton;

  @NonNull
  public final EditText lrEmailEdit;

  private LrEmailControlBinding(@NonNull RelativeLayout rootView, @NonNull Button lrEmailButton,
      @NonNull EditText lrEmailEdit) {
    this.rootView = rootView;
    this.lrEmailButton = lrEmailButton;
    this.lrEmailEdit = lrEmailEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LrEmailControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LrEmailControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards with addView when requested. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.lr_email_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrEmailControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked before the edit field. If both are absent, id still holds the button's
    // ID and only that one is reported.
    missingId: {
      id = R.id.lr_email_button;
      Button lrEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (lrEmailButton == null) {
        break missingId;
      }

      id = R.id.lr_email_edit;
      EditText lrEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (lrEmailEdit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException,
      // including when the view comes from the auto-registration layout.
      return new LrEmailControlBinding((RelativeLayout) rootView, lrEmailButton, lrEmailEdit);
    }
    // The resource name of the missing ID is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
