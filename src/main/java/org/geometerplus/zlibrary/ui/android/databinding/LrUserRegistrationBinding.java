/*
 * Connects the registration dialog layout to typed references. inflate loads the layout and hands
 * its root to bind. bind finds each required child by id, wraps the button-row and email
 * sub-layouts in their own bindings, and passes everything to the private constructor. The
 * finished object never changes, so callers read fields such as the login and password inputs
 * directly. A layout lacking any required id makes bind throw a NullPointerException naming that
 * id instead of returning a partly filled binding.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

/**
 * Holds one reference per required view of the registration layout; instances come only from bind,
 * so every field is set once and is non-null.
 */
public final class LrUserRegistrationBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind takes it from the view it was given, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the binding for the included button row, not the raw view, so the row's own children are
   * reached through this object.
   */
  @NonNull
  public final OkCancelButtonsBinding lrUserRegistrationButtons;

  @NonNull
  public final EditText lrUserRegistrationConfirmPassword;

  @NonNull
  public final TextView lrUserRegistrationConfirmPasswordText;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child; a
   * root that is not a ScrollView fails that cast.
   */
  @NonNull
  public final ScrollView lrUserRegistrationDialog;

  /**
   * Like the button row, the email sub-layout is stored as its own binding wrapper rather than as
   * a plain View.
   */
  @NonNull
  public final LrEmailControlBinding lrUserRegistrationEmailControl;

  @NonNull
  public final TextView lrUserRegistrationEmailText;

  @NonNull
  public final TextView lrUserRegistrationError;

  @NonNull
  public final EditText lrUserRegistrationLogin;

  @NonNull
  public final TextView lrUserRegistrationLoginText;

  @NonNull
  public final EditText lrUserRegistrationPassword;

  @NonNull
  public final TextView lrUserRegistrationPasswordText;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor does no checks of
   * its own.
   */
  private LrUserRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull OkCancelButtonsBinding lrUserRegistrationButtons,
      @NonNull EditText lrUserRegistrationConfirmPassword,
      @NonNull TextView lrUserRegistrationConfirmPasswordText,
      @NonNull ScrollView lrUserRegistrationDialog,
      @NonNull LrEmailControlBinding lrUserRegistrationEmailControl,
      @NonNull TextView lrUserRegistrationEmailText, @NonNull TextView lrUserRegistrationError,
      @NonNull EditText lrUserRegistrationLogin, @NonNull TextView lrUserRegistrationLoginText,
      @NonNull EditText lrUserRegistrationPassword,
      @NonNull TextView lrUserRegistrationPasswordText) {
    this.rootView = rootView;
    this.lrUserRegistrationButtons = lrUserRegistrationButtons;
    this.lrUserRegistrationConfirmPassword = lrUserRegistrationConfirmPassword;
    this.lrUserRegistrationConfirmPasswordText = lrUserRegistrationConfirmPasswordText;
    this.lrUserRegistrationDialog = lrUserRegistrationDialog;
    this.lrUserRegistrationEmailControl = lrUserRegistrationEmailControl;
    this.lrUserRegistrationEmailText = lrUserRegistrationEmailText;
    this.lrUserRegistrationError = lrUserRegistrationError;
    this.lrUserRegistrationLogin = lrUserRegistrationLogin;
    this.lrUserRegistrationLoginText = lrUserRegistrationLoginText;
    this.lrUserRegistrationPassword = lrUserRegistrationPassword;
    this.lrUserRegistrationPasswordText = lrUserRegistrationPasswordText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static LrUserRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root itself when attachToParent is true; parent
   * must be non-null in that case, or addView throws. Passing parent to the inflater still gives
   * the root layout parameters suited to that parent.
   */
  @NonNull
  public static LrUserRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lr_user_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrUserRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so control reaches the error code after it only through a break,
    // with id holding the id that failed.
    missingId: {
      id = R.id.lr_user_registration_buttons;
      View lrUserRegistrationButtons = ViewBindings.findChildViewById(rootView, id);
      if (lrUserRegistrationButtons == null) {
        break missingId;
      }
      // The child found for the button row is handed to its own binding class, and only that
      // wrapper is kept.
      OkCancelButtonsBinding lrUserRegistrationButtonsBinding = OkCancelButtonsBinding.bind(lrUserRegistrationButtons);

      id = R.id.lr_user_registration_confirm_password;
      EditText lrUserRegistrationConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (lrUserRegistrationConfirmPassword == null) {
        break missingId;
      }

      id = R.id.lr_user_registration_confirm_password_text;
      TextView lrUserRegistrationConfirmPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (lrUserRegistrationConfirmPasswordText == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so no id check happens here and id keeps its
      // previous value.
      ScrollView lrUserRegistrationDialog = (ScrollView) rootView;

      id = R.id.lr_user_registration_email_control;
      View lrUserRegistrationEmailControl = ViewBindings.findChildViewById(rootView, id);
      if (lrUserRegistrationEmailControl == null) {
        break missingId;
      }
      LrEmailControlBinding lrUserRegistrationEmailControlBinding = LrEmailControlBinding.bind(lrUserRegistrationEmailControl);

      id = R.id.lr_user_registration_email_text;
      TextView lrUserRegistrationEmailText = ViewBindings.findChildViewById(rootView, id);
      if (lrUserRegistrationEmailText == null) {
        break missingId;
      }

      id = R.id.lr_user_registration_error;
      TextView lrUserRegistrationError = ViewBindings.findChildViewById(rootView, id);
      if (lrUserRegistrationError == null) {
        break missingId;
      }

      id = R.id.lr_user_registration_login;
      EditText lrUserRegistrationLogin = ViewBindings.findChildViewById(rootView, id);
      if (lrUserRegistrationLogin == null) {
        break missingId;
      }

      id = R.id.lr_user_registration_login_text;
      TextView lrUserRegistrationLoginText = ViewBindings.findChildViewById(rootView, id);
      if (lrUserRegistrationLoginText == null) {
        break missingId;
      }

      id = R.id.lr_user_registration_password;
      EditText lrUserRegistrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (lrUserRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.lr_user_registration_password_text;
      TextView lrUserRegistrationPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (lrUserRegistrationPasswordText == null) {
        break missingId;
      }

      // The root is cast again for the private field; both casts refer to the same object.
      return new LrUserRegistrationBinding((ScrollView) rootView, lrUserRegistrationButtonsBinding,
          lrUserRegistrationConfirmPassword, lrUserRegistrationConfirmPasswordText,
          lrUserRegistrationDialog, lrUserRegistrationEmailControlBinding,
          lrUserRegistrationEmailText, lrUserRegistrationError, lrUserRegistrationLogin,
          lrUserRegistrationLoginText, lrUserRegistrationPassword, lrUserRegistrationPasswordText);
    }
    // Converts the failed id to its resource name so the message is readable; for example, if the
    // login input is absent, the lookups from the buttons through the error view have passed and
    // id holds R.id.lr_user_registration_login.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view, whichever lookup failed, ends in this one NullPointerException with the
    // resolved name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
