/*
 * Gives typed access to the opendictionary_flyout layout: a TableLayout root with a top row and a
 * bottom row, a WebView for the article, a title label and an image button. Both inflate overloads
 * end in bind, which looks up the five children in a fixed order. It then either returns a binding
 * holding all of them or throws a NullPointerException naming the first ID it cannot find. The
 * fields are final, so a binding stays tied to the tree it was built from.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class OpendictionaryFlyoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableRow bottomRow;

  @NonNull
  public final WebView opendictionaryArticleView;

  @NonNull
  public final ImageButton opendictionaryOpenButton;

  @NonNull
  public final TextView opendictionaryTitleLabel;

  @NonNull
  public final TableRow topRow;

  /**
   * Private, so only bind creates instances, after confirming every view exists.
   */
  private OpendictionaryFlyoutBinding(@NonNull TableLayout rootView, @NonNull TableRow bottomRow,
      @NonNull WebView opendictionaryArticleView,
      @NonNull ImageButton opendictionaryOpenButton, @NonNull TextView opendictionaryTitleLabel,
      @NonNull TableRow topRow) {
    this.rootView = rootView;
    this.bottomRow = bottomRow;
    this.opendictionaryArticleView = opendictionaryArticleView;
    this.opendictionaryOpenButton = opendictionaryOpenButton;
    this.opendictionaryTitleLabel = opendictionaryTitleLabel;
    this.topRow = topRow;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpendictionaryFlyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpendictionaryFlyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout parameters. Attaching is done separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.opendictionary_flyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpendictionaryFlyoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching, so a break leaves id holding the first
    // missing view, with bottom_row checked first. A view found under the right ID but of another
    // class fails at its assignment with ClassCastException.
    missingId: {
      id = R.id.bottom_row;
      TableRow bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.opendictionary_article_view;
      WebView opendictionaryArticleView = ViewBindings.findChildViewById(rootView, id);
      if (opendictionaryArticleView == null) {
        break missingId;
      }

      id = R.id.opendictionary_open_button;
      ImageButton opendictionaryOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (opendictionaryOpenButton == null) {
        break missingId;
      }

      id = R.id.opendictionary_title_label;
      TextView opendictionaryTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (opendictionaryTitleLabel == null) {
        break missingId;
      }

      id = R.id.top_row;
      TableRow topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root to be a
      // TableLayout.
      return new OpendictionaryFlyoutBinding((TableLayout) rootView, bottomRow,
          opendictionaryArticleView, opendictionaryOpenButton, opendictionaryTitleLabel, topRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
