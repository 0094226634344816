/*
 * Binds the download_notification layout, a LinearLayout holding an icon, a progress bar, a
 * progress text and a title, into one holder with a public final field per view. Views come either
 * from inflate, which creates the tree and may add it to a parent, or from bind given an existing
 * root. bind looks up the four views in a fixed order (icon, progress bar, progress text, title)
 * and stops at the first missing one. A layout lacking several of them therefore reports only the
 * earliest in that order.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class DownloadNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four child fields below are found beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadNotificationIcon;

  @NonNull
  public final ProgressBar downloadNotificationProgressBar;

  @NonNull
  public final TextView downloadNotificationProgressText;

  @NonNull
  public final TextView downloadNotificationTitle;

  private DownloadNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadNotificationIcon,
      @NonNull ProgressBar downloadNotificationProgressBar,
      @NonNull TextView downloadNotificationProgressText,
      @NonNull TextView downloadNotificationTitle) {
    this.rootView = rootView;
    this.downloadNotificationIcon = downloadNotificationIcon;
    this.downloadNotificationProgressBar = downloadNotificationProgressBar;
    this.downloadNotificationProgressText = downloadNotificationProgressText;
    this.downloadNotificationTitle = downloadNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; the root is attached only in the following
    // branch, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.download_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadNotificationBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the first required view that was not found.
    int id;
    missingId: {
      // Example: if both the progress bar and the title are absent, the icon check passes, the
      // progress bar check leaves the block, and the exception names
      // download_notification_progress_bar.
      id = R.id.download_notification_icon;
      ImageView downloadNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadNotificationIcon == null) {
        break missingId;
      }

      id = R.id.download_notification_progress_bar;
      ProgressBar downloadNotificationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadNotificationProgressBar == null) {
        break missingId;
      }

      id = R.id.download_notification_progress_text;
      TextView downloadNotificationProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadNotificationProgressText == null) {
        break missingId;
      }

      id = R.id.download_notification_title;
      TextView downloadNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadNotificationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new DownloadNotificationBinding((LinearLayout) rootView, downloadNotificationIcon,
          downloadNotificationProgressBar, downloadNotificationProgressText,
          downloadNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
