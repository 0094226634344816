/*
 * Binds the string_preference_dialog layout: a LinearLayout root with an editable field and a hint
 * text view. inflate builds the tree from the layout and delegates to bind. bind looks up the
 * editor first and the hint second, and creates the binding only when both exist. When one is
 * missing, bind throws a NullPointerException naming the first ID not found. Callers read and
 * write the field's text through the stringPreferenceEditor reference.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class StringPreferenceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText stringPreferenceEditor;

  @NonNull
  public final TextView stringPreferenceHint;

  private StringPreferenceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText stringPreferenceEditor, @NonNull TextView stringPreferenceHint) {
    this.rootView = rootView;
    this.stringPreferenceEditor = stringPreferenceEditor;
    this.stringPreferenceHint = stringPreferenceHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StringPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StringPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The conditional addView
    // decides whether the root actually joins it.
    View root = inflater.inflate(R.layout.string_preference_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StringPreferenceDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // If the editor is missing, bind stops here and the hint is never searched for, so the
      // message names string_preference_editor.
      id = R.id.string_preference_editor;
      EditText stringPreferenceEditor = ViewBindings.findChildViewById(rootView, id);
      if (stringPreferenceEditor == null) {
        break missingId;
      }

      id = R.id.string_preference_hint;
      TextView stringPreferenceHint = ViewBindings.findChildViewById(rootView, id);
      if (stringPreferenceHint == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children are found. A root of another type
      // that still has both children throws ClassCastException here.
      return new StringPreferenceDialogBinding((LinearLayout) rootView, stringPreferenceEditor,
          stringPreferenceHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
