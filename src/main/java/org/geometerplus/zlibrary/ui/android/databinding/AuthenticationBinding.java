/*
 * View binding for the authentication layout, giving typed access to two EditText inputs, six
 * TextViews and a nested OkCancelButtonsBinding under a ScrollView root. inflate builds the view
 * tree from the layout and hands it to bind. bind looks up all nine required children in the order
 * the fields are declared and builds the binding only when every one is present. The first lookup
 * that fails ends the search, and bind then throws NullPointerException naming that view's
 * resource, so a binding never holds a null child.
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

public final class AuthenticationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Built by OkCancelButtonsBinding.bind from the included view, not the raw view itself.
   */
  @NonNull
  public final OkCancelButtonsBinding authenticationButtons;

  @NonNull
  public final TextView authenticationError;

  @NonNull
  public final EditText authenticationPassword;

  @NonNull
  public final TextView authenticationPasswordLabel;

  @NonNull
  public final TextView authenticationSubtitle;

  @NonNull
  public final TextView authenticationUnencryptedWarning;

  @NonNull
  public final EditText authenticationUsername;

  @NonNull
  public final TextView authenticationUsernameLabel;

  @NonNull
  public final TextView networkAuthenticationError;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private AuthenticationBinding(@NonNull ScrollView rootView,
      @NonNull OkCancelButtonsBinding authenticationButtons,
      @NonNull TextView authenticationError, @NonNull EditText authenticationPassword,
      @NonNull TextView authenticationPasswordLabel, @NonNull TextView authenticationSubtitle,
      @NonNull TextView authenticationUnencryptedWarning,
      @NonNull EditText authenticationUsername, @NonNull TextView authenticationUsernameLabel,
      @NonNull TextView networkAuthenticationError) {
    this.rootView = rootView;
    this.authenticationButtons = authenticationButtons;
    this.authenticationError = authenticationError;
    this.authenticationPassword = authenticationPassword;
    this.authenticationPasswordLabel = authenticationPasswordLabel;
    this.authenticationSubtitle = authenticationSubtitle;
    this.authenticationUnencryptedWarning = authenticationUnencryptedWarning;
    this.authenticationUsername = authenticationUsername;
    this.authenticationUsernameLabel = authenticationUsernameLabel;
    this.networkAuthenticationError = networkAuthenticationError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens once below. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id names the
    // child that was missing and later lookups are skipped.
    missingId: {
      id = R.id.authentication_buttons;
      View authenticationButtons = ViewBindings.findChildViewById(rootView, id);
      if (authenticationButtons == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so any failure inside this
      // call comes out before the remaining lookups here run.
      OkCancelButtonsBinding binding_authenticationButtons = OkCancelButtonsBinding.bind(authenticationButtons);

      id = R.id.authentication_error;
      TextView authenticationError = ViewBindings.findChildViewById(rootView, id);
      if (authenticationError == null) {
        break missingId;
      }

      id = R.id.authentication_password;
      EditText authenticationPassword = ViewBindings.findChildViewById(rootView, id);
      if (authenticationPassword == null) {
        break missingId;
      }

      id = R.id.authentication_password_label;
      TextView authenticationPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (authenticationPasswordLabel == null) {
        break missingId;
      }

      id = R.id.authentication_subtitle;
      TextView authenticationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (authenticationSubtitle == null) {
        break missingId;
      }

      id = R.id.authentication_unencrypted_warning;
      TextView authenticationUnencryptedWarning = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUnencryptedWarning == null) {
        break missingId;
      }

      id = R.id.authentication_username;
      EditText authenticationUsername = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUsername == null) {
        break missingId;
      }

      id = R.id.authentication_username_label;
      TextView authenticationUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUsernameLabel == null) {
        break missingId;
      }

      id = R.id.network_authentication_error;
      TextView networkAuthenticationError = ViewBindings.findChildViewById(rootView, id);
      if (networkAuthenticationError == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView, and another root type throws
      // ClassCastException.
      return new AuthenticationBinding((ScrollView) rootView, binding_authenticationButtons,
          authenticationError, authenticationPassword, authenticationPasswordLabel,
          authenticationSubtitle, authenticationUnencryptedWarning, authenticationUsername,
          authenticationUsernameLabel, networkAuthenticationError);
    }
    // Reached only through a break, and turns the failed id into its resource name so the message
    // names the child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
