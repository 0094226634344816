/*
 * Gives typed access to the plugin_dialog layout, a ScrollView holding a checkbox and a text view.
 * Both inflate overloads end in bind, which looks up the checkbox, then the text, and throws a
 * NullPointerException naming the first missing ID.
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

public final class PluginDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox pluginDialogCheckbox;

  @NonNull
  public final TextView pluginDialogText;

  private PluginDialogBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox pluginDialogCheckbox, @NonNull TextView pluginDialogText) {
    this.rootView = rootView;
    this.pluginDialogCheckbox = pluginDialogCheckbox;
    this.pluginDialogText = pluginDialogText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.plugin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, the message below can name the
    // view that was not found.
    missingId: {
      id = R.id.plugin_dialog_checkbox;
      CheckBox pluginDialogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pluginDialogCheckbox == null) {
        break missingId;
      }

      id = R.id.plugin_dialog_text;
      TextView pluginDialogText = ViewBindings.findChildViewById(rootView, id);
      if (pluginDialogText == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new PluginDialogBinding((ScrollView) rootView, pluginDialogCheckbox, pluginDialogText);
    }
    // getResourceName turns the numeric ID into its resource name, so the error names the layout's
    // ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
