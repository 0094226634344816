/*
 * View binding for the background preference layout, giving typed access to its summary and title
 * TextViews under a LinearLayout root. inflate creates the view tree from the layout and delegates
 * to bind. bind looks up the summary first and then the title, and builds the binding only if both
 * are found. Otherwise it throws NullPointerException naming the first view that is missing.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class BackgroundPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backgroundPreferenceSummary;

  @NonNull
  public final TextView backgroundPreferenceTitle;

  private BackgroundPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backgroundPreferenceSummary, @NonNull TextView backgroundPreferenceTitle) {
    this.rootView = rootView;
    this.backgroundPreferenceSummary = backgroundPreferenceSummary;
    this.backgroundPreferenceTitle = backgroundPreferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater, and the root is attached afterwards by
    // hand, once. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.background_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundPreferenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the one that failed. For
    // example, with both views absent the summary is reported, because its lookup runs first and
    // the title is never searched.
    missingId: {
      id = R.id.background_preference_summary;
      TextView backgroundPreferenceSummary = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPreferenceSummary == null) {
        break missingId;
      }

      id = R.id.background_preference_title;
      TextView backgroundPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPreferenceTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new BackgroundPreferenceBinding((LinearLayout) rootView, backgroundPreferenceSummary,
          backgroundPreferenceTitle);
    }
    // Reached only by break, and turns the failed id into its resource name so the message says
    // which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
