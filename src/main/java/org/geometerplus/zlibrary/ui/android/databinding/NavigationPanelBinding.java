/*
 * Binds the navigation panel layout, whose root is a NavigationWindow, to typed fields for its
 * cancel and ok buttons, slider and text. inflate loads the layout and passes the root to bind.
 * bind looks up the four children by id in a fixed order and constructs the holder only when all
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * id not found.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.android.fbreader.NavigationWindow;
import org.geometerplus.zlibrary.ui.android.R;

public final class NavigationPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as navigationPanel.
   */
  @NonNull
  private final NavigationWindow rootView;

  @NonNull
  public final Button navigationCancel;

  @NonNull
  public final Button navigationOk;

  /**
   * Set from the root by a cast in bind, so it is the panel itself rather than a child.
   */
  @NonNull
  public final NavigationWindow navigationPanel;

  @NonNull
  public final SeekBar navigationSlider;

  @NonNull
  public final TextView navigationText;

  private NavigationPanelBinding(@NonNull NavigationWindow rootView,
      @NonNull Button navigationCancel, @NonNull Button navigationOk,
      @NonNull NavigationWindow navigationPanel, @NonNull SeekBar navigationSlider,
      @NonNull TextView navigationText) {
    this.rootView = rootView;
    this.navigationCancel = navigationCancel;
    this.navigationOk = navigationOk;
    this.navigationPanel = navigationPanel;
    this.navigationSlider = navigationSlider;
    this.navigationText = navigationText;
  }

  @Override
  @NonNull
  public NavigationWindow getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationPanelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.navigation_cancel;
      Button navigationCancel = ViewBindings.findChildViewById(rootView, id);
      if (navigationCancel == null) {
        break missingId;
      }

      id = R.id.navigation_ok;
      Button navigationOk = ViewBindings.findChildViewById(rootView, id);
      if (navigationOk == null) {
        break missingId;
      }

      // Casting the root needs no lookup and cannot break out; a root that is not a
      // NavigationWindow throws ClassCastException instead.
      NavigationWindow navigationPanel = (NavigationWindow) rootView;

      id = R.id.navigation_slider;
      SeekBar navigationSlider = ViewBindings.findChildViewById(rootView, id);
      if (navigationSlider == null) {
        break missingId;
      }

      id = R.id.navigation_text;
      TextView navigationText = ViewBindings.findChildViewById(rootView, id);
      if (navigationText == null) {
        break missingId;
      }

      return new NavigationPanelBinding((NavigationWindow) rootView, navigationCancel, navigationOk,
          navigationPanel, navigationSlider, navigationText);
    }
    // For example, with both buttons present but the slider absent, id holds
    // R.id.navigation_slider when the block breaks, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
