/*
 * Gives typed access to the plugin_item layout: a LinearLayout root with an icon, a summary text
 * and a title text. The two inflate overloads end in bind, which looks up the icon, summary and
 * title in that order and throws a NullPointerException naming the first missing ID. The result is
 * a binding whose final fields stay tied to that one tree.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class PluginItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pluginItemIcon;

  @NonNull
  public final TextView pluginItemSummary;

  @NonNull
  public final TextView pluginItemTitle;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private PluginItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView pluginItemIcon,
      @NonNull TextView pluginItemSummary, @NonNull TextView pluginItemTitle) {
    this.rootView = rootView;
    this.pluginItemIcon = pluginItemIcon;
    this.pluginItemSummary = pluginItemSummary;
    this.pluginItemTitle = pluginItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plugin_item, parent, false);
    // Attaching is done by hand after inflation; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so a break leaves it naming the missing view for
    // the message below.
    missingId: {
      id = R.id.plugin_item_icon;
      ImageView pluginItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (pluginItemIcon == null) {
        break missingId;
      }

      id = R.id.plugin_item_summary;
      TextView pluginItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (pluginItemSummary == null) {
        break missingId;
      }

      id = R.id.plugin_item_title;
      TextView pluginItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (pluginItemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new PluginItemBinding((LinearLayout) rootView, pluginItemIcon, pluginItemSummary,
          pluginItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
