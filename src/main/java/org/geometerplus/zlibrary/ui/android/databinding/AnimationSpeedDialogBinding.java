/*
 * View binding for the animation speed dialog layout, holding its ScrollView root and one required
 * SeekBar. inflate builds the view tree and passes it to bind, which returns a binding only if the
 * slider is found. A missing slider makes bind throw NullPointerException naming its resource, so
 * a binding never holds a null slider.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class AnimationSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar animationSpeedSlider;

  private AnimationSpeedDialogBinding(@NonNull ScrollView rootView,
      @NonNull SeekBar animationSpeedSlider) {
    this.rootView = rootView;
    this.animationSpeedSlider = animationSpeedSlider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to inflate, and the root is attached by hand after it. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.animation_speed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationSpeedDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before the lookup, so if the block is left by break, id still names the view that
    // was not found.
    missingId: {
      id = R.id.animation_speed_slider;
      SeekBar animationSpeedSlider = ViewBindings.findChildViewById(rootView, id);
      if (animationSpeedSlider == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView, and any other root type throws
      // ClassCastException.
      return new AnimationSpeedDialogBinding((ScrollView) rootView, animationSpeedSlider);
    }
    // Reached only through the break, and turns the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
