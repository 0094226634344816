/*
 * Binds the auto-registration dialog: a ScrollView root whose children include three action items,
 * a button row and an email control, each bound through its own binding class, plus one TextView.
 * bind looks up each included container by ID and immediately passes it to the nested class's
 * bind, so the entire tree is validated in one pass. A missing container is reported through the
 * missingId path here. Failures inside a nested bind come from that class instead. The ScrollView
 * root is exposed twice, as getRoot and as a named field.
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

public final class LrAutoRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LrActionItemBinding lrAutoRegistrationActionChangeEmail;

  @NonNull
  public final LrActionItemBinding lrAutoRegistrationActionRecover;

  @NonNull
  public final LrActionItemBinding lrAutoRegistrationActionSignin;

  @NonNull
  public final OkCancelButtonsBinding lrAutoRegistrationButtons;

  @NonNull
  public final LrEmailControlBinding lrAutoRegistrationEmailControl;

  @NonNull
  public final TextView lrAutoRegistrationText;

  @NonNull
  public final ScrollView lrUserRegistrationDialog;

  private LrAutoRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull LrActionItemBinding lrAutoRegistrationActionChangeEmail,
      @NonNull LrActionItemBinding lrAutoRegistrationActionRecover,
      @NonNull LrActionItemBinding lrAutoRegistrationActionSignin,
      @NonNull OkCancelButtonsBinding lrAutoRegistrationButtons,
      @NonNull LrEmailControlBinding lrAutoRegistrationEmailControl,
      @NonNull TextView lrAutoRegistrationText, @NonNull ScrollView lrUserRegistrationDialog) {
    this.rootView = rootView;
    this.lrAutoRegistrationActionChangeEmail = lrAutoRegistrationActionChangeEmail;
    this.lrAutoRegistrationActionRecover = lrAutoRegistrationActionRecover;
    this.lrAutoRegistrationActionSignin = lrAutoRegistrationActionSignin;
    this.lrAutoRegistrationButtons = lrAutoRegistrationButtons;
    this.lrAutoRegistrationEmailControl = lrAutoRegistrationEmailControl;
    this.lrAutoRegistrationText = lrAutoRegistrationText;
    this.lrUserRegistrationDialog = lrUserRegistrationDialog;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LrAutoRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LrAutoRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. The view is attached through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lr_auto_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrAutoRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first child that could not be
    // found, and no further children are examined.
    missingId: {
      id = R.id.lr_auto_registration_action_change_email;
      View lrAutoRegistrationActionChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (lrAutoRegistrationActionChangeEmail == null) {
        break missingId;
      }
      // Nested binding happens as soon as the container is found, so LrActionItemBinding.bind's
      // cast requires this view to be a RadioButton. A wrong type throws ClassCastException before
      // later children are checked.
      LrActionItemBinding binding_lrAutoRegistrationActionChangeEmail = LrActionItemBinding.bind(lrAutoRegistrationActionChangeEmail);

      id = R.id.lr_auto_registration_action_recover;
      View lrAutoRegistrationActionRecover = ViewBindings.findChildViewById(rootView, id);
      if (lrAutoRegistrationActionRecover == null) {
        break missingId;
      }
      LrActionItemBinding binding_lrAutoRegistrationActionRecover = LrActionItemBinding.bind(lrAutoRegistrationActionRecover);

      id = R.id.lr_auto_registration_action_signin;
      View lrAutoRegistrationActionSignin = ViewBindings.findChildViewById(rootView, id);
      if (lrAutoRegistrationActionSignin == null) {
        break missingId;
      }
      LrActionItemBinding binding_lrAutoRegistrationActionSignin = LrActionItemBinding.bind(lrAutoRegistrationActionSignin);

      id = R.id.lr_auto_registration_buttons;
      View lrAutoRegistrationButtons = ViewBindings.findChildViewById(rootView, id);
      if (lrAutoRegistrationButtons == null) {
        break missingId;
      }
      // Delegates the button row to OkCancelButtonsBinding.bind. Any exception it raises
      // propagates unchanged rather than through the missing-ID message below.
      OkCancelButtonsBinding binding_lrAutoRegistrationButtons = OkCancelButtonsBinding.bind(lrAutoRegistrationButtons);

      id = R.id.lr_auto_registration_email_control;
      View lrAutoRegistrationEmailControl = ViewBindings.findChildViewById(rootView, id);
      if (lrAutoRegistrationEmailControl == null) {
        break missingId;
      }
      // LrEmailControlBinding.bind requires this container to be a RelativeLayout with its own
      // button and edit child. If either is absent, it throws with that inner view's name.
      LrEmailControlBinding binding_lrAutoRegistrationEmailControl = LrEmailControlBinding.bind(lrAutoRegistrationEmailControl);

      id = R.id.lr_auto_registration_text;
      TextView lrAutoRegistrationText = ViewBindings.findChildViewById(rootView, id);
      if (lrAutoRegistrationText == null) {
        break missingId;
      }

      // The dialog view is the root itself, taken by casting rather than by a child lookup. This
      // field and getRoot therefore return the same ScrollView object.
      ScrollView lrUserRegistrationDialog = (ScrollView) rootView;

      // Both the root argument and lrUserRegistrationDialog come from the same cast, so a
      // non-ScrollView root has already failed with ClassCastException before this point.
      return new LrAutoRegistrationBinding((ScrollView) rootView,
          binding_lrAutoRegistrationActionChangeEmail, binding_lrAutoRegistrationActionRecover,
          binding_lrAutoRegistrationActionSignin, binding_lrAutoRegistrationButtons,
          binding_lrAutoRegistrationEmailControl, lrAutoRegistrationText, lrUserRegistrationDialog);
    }
    // Converts the integer left in id into its resource name so the exception message identifies
    // the missing container or text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
