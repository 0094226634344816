/*
 * Holds typed references to every view with an ID in the network_book layout, so callers reach the
 * cover, description, buttons, panels and the six info-pair rows without repeated lookups.
 * Instances come only from bind, and both inflate overloads end there. inflate builds the layout
 * from R.layout.network_book, optionally attaches it, and hands the root to bind. bind looks up
 * each required child by ID, wraps the included info-pair rows in BookInfoPairBinding objects, and
 * fails with a NullPointerException naming the first ID it cannot find. All fields are final and
 * fixed at construction, so a binding stays tied to the one view tree it was built from.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

/**
 * Implements ViewBinding so that generic code can reach the layout's top view through getRoot.
 */
public final class NetworkBookBinding implements ViewBinding {
  /**
   * The inflated layout's top view; the same object is also exposed publicly as networkBookRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding for an included info-pair row, not the raw view, so that row's own children
   * are reached through it. The catalog, series index, series title, tags and title fields below
   * follow the same pattern.
   */
  @NonNull
  public final BookInfoPairBinding networkBookAuthors;

  @NonNull
  public final Button networkBookButton0;

  @NonNull
  public final Button networkBookButton1;

  @NonNull
  public final Button networkBookButton2;

  @NonNull
  public final Button networkBookButton3;

  @NonNull
  public final LinearLayout networkBookButtonPanel0;

  @NonNull
  public final LinearLayout networkBookButtonPanel1;

  @NonNull
  public final BookInfoPairBinding networkBookCatalog;

  @NonNull
  public final ImageView networkBookCover;

  @NonNull
  public final TextView networkBookDescription;

  @NonNull
  public final TextView networkBookDescriptionTitle;

  @NonNull
  public final LinearLayout networkBookExtraLinks;

  @NonNull
  public final TextView networkBookExtraLinksTitle;

  @NonNull
  public final TextView networkBookInfoTitle;

  @NonNull
  public final LinearLayout networkBookLeftSpacer;

  @NonNull
  public final LinearLayout networkBookRightSpacer;

  /**
   * The same object as rootView, cast in bind rather than looked up.
   */
  @NonNull
  public final RelativeLayout networkBookRoot;

  @NonNull
  public final BookInfoPairBinding networkBookSeriesIndex;

  @NonNull
  public final BookInfoPairBinding networkBookSeriesTitle;

  @NonNull
  public final BookInfoPairBinding networkBookTags;

  @NonNull
  public final BookInfoPairBinding networkBookTitle;

  /**
   * Private, so a binding can only be built by bind after every required view has been found. The
   * constructor stores the references without checking them.
   */
  private NetworkBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BookInfoPairBinding networkBookAuthors, @NonNull Button networkBookButton0,
      @NonNull Button networkBookButton1, @NonNull Button networkBookButton2,
      @NonNull Button networkBookButton3, @NonNull LinearLayout networkBookButtonPanel0,
      @NonNull LinearLayout networkBookButtonPanel1, @NonNull BookInfoPairBinding networkBookCatalog,
      @NonNull ImageView networkBookCover, @NonNull TextView networkBookDescription,
      @NonNull TextView networkBookDescriptionTitle, @NonNull LinearLayout networkBookExtraLinks,
      @NonNull TextView networkBookExtraLinksTitle, @NonNull TextView networkBookInfoTitle,
      @NonNull LinearLayout networkBookLeftSpacer, @NonNull LinearLayout networkBookRightSpacer,
      @NonNull RelativeLayout networkBookRoot,
      @NonNull BookInfoPairBinding networkBookSeriesIndex,
      @NonNull BookInfoPairBinding networkBookSeriesTitle, @NonNull BookInfoPairBinding networkBookTags,
      @NonNull BookInfoPairBinding networkBookTitle) {
    this.rootView = rootView;
    this.networkBookAuthors = networkBookAuthors;
    this.networkBookButton0 = networkBookButton0;
    this.networkBookButton1 = networkBookButton1;
    this.networkBookButton2 = networkBookButton2;
    this.networkBookButton3 = networkBookButton3;
    this.networkBookButtonPanel0 = networkBookButtonPanel0;
    this.networkBookButtonPanel1 = networkBookButtonPanel1;
    this.networkBookCatalog = networkBookCatalog;
    this.networkBookCover = networkBookCover;
    this.networkBookDescription = networkBookDescription;
    this.networkBookDescriptionTitle = networkBookDescriptionTitle;
    this.networkBookExtraLinks = networkBookExtraLinks;
    this.networkBookExtraLinksTitle = networkBookExtraLinksTitle;
    this.networkBookInfoTitle = networkBookInfoTitle;
    this.networkBookLeftSpacer = networkBookLeftSpacer;
    this.networkBookRightSpacer = networkBookRightSpacer;
    this.networkBookRoot = networkBookRoot;
    this.networkBookSeriesIndex = networkBookSeriesIndex;
    this.networkBookSeriesTitle = networkBookSeriesTitle;
    this.networkBookTags = networkBookTags;
    this.networkBookTitle = networkBookTitle;
  }

  /**
   * Returns the top view that bind received, already cast to RelativeLayout, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static NetworkBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attachment is left to the step
    // below.
    View root = inflater.inflate(R.layout.network_book, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. bind runs after attaching, so if a view is missing, the exception comes when the
    // root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, for example one inflated elsewhere. rootView must be a
   * RelativeLayout, or the casts below throw ClassCastException. Each lookup's result type is also
   * taken as given, so a view with a matching ID but another class fails at its assignment.
   */
  @NonNull
  public static NetworkBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first missing view's ID for the message below. Lookups run in this fixed order,
    // which decides which ID is reported when several are missing.
    missingId: {
      id = R.id.network_book_authors;
      // The included row is found as a plain View and then handed to BookInfoPairBinding.bind. The
      // same two steps repeat for catalog, series index, series title, tags and title.
      View networkBookAuthors = ViewBindings.findChildViewById(rootView, id);
      if (networkBookAuthors == null) {
        break missingId;
      }
      BookInfoPairBinding binding_networkBookAuthors = BookInfoPairBinding.bind(networkBookAuthors);

      id = R.id.network_book_button0;
      Button networkBookButton0 = ViewBindings.findChildViewById(rootView, id);
      if (networkBookButton0 == null) {
        break missingId;
      }

      id = R.id.network_book_button1;
      Button networkBookButton1 = ViewBindings.findChildViewById(rootView, id);
      if (networkBookButton1 == null) {
        break missingId;
      }

      id = R.id.network_book_button2;
      Button networkBookButton2 = ViewBindings.findChildViewById(rootView, id);
      if (networkBookButton2 == null) {
        break missingId;
      }

      id = R.id.network_book_button3;
      Button networkBookButton3 = ViewBindings.findChildViewById(rootView, id);
      if (networkBookButton3 == null) {
        break missingId;
      }

      id = R.id.network_book_button_panel0;
      LinearLayout networkBookButtonPanel0 = ViewBindings.findChildViewById(rootView, id);
      if (networkBookButtonPanel0 == null) {
        break missingId;
      }

      id = R.id.network_book_button_panel1;
      LinearLayout networkBookButtonPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (networkBookButtonPanel1 == null) {
        break missingId;
      }

      id = R.id.network_book_catalog;
      View networkBookCatalog = ViewBindings.findChildViewById(rootView, id);
      if (networkBookCatalog == null) {
        break missingId;
      }
      BookInfoPairBinding binding_networkBookCatalog = BookInfoPairBinding.bind(networkBookCatalog);

      id = R.id.network_book_cover;
      ImageView networkBookCover = ViewBindings.findChildViewById(rootView, id);
      if (networkBookCover == null) {
        break missingId;
      }

      id = R.id.network_book_description;
      TextView networkBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (networkBookDescription == null) {
        break missingId;
      }

      id = R.id.network_book_description_title;
      TextView networkBookDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkBookDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.network_book_extra_links;
      LinearLayout networkBookExtraLinks = ViewBindings.findChildViewById(rootView, id);
      if (networkBookExtraLinks == null) {
        break missingId;
      }

      id = R.id.network_book_extra_links_title;
      TextView networkBookExtraLinksTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkBookExtraLinksTitle == null) {
        break missingId;
      }

      id = R.id.network_book_info_title;
      TextView networkBookInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkBookInfoTitle == null) {
        break missingId;
      }

      id = R.id.network_book_left_spacer;
      LinearLayout networkBookLeftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (networkBookLeftSpacer == null) {
        break missingId;
      }

      id = R.id.network_book_right_spacer;
      LinearLayout networkBookRightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (networkBookRightSpacer == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, since findChildViewById searches below
      // rootView and would not match rootView itself.
      RelativeLayout networkBookRoot = (RelativeLayout) rootView;

      id = R.id.network_book_series_index;
      View networkBookSeriesIndex = ViewBindings.findChildViewById(rootView, id);
      if (networkBookSeriesIndex == null) {
        break missingId;
      }
      BookInfoPairBinding binding_networkBookSeriesIndex = BookInfoPairBinding.bind(networkBookSeriesIndex);

      id = R.id.network_book_series_title;
      View networkBookSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkBookSeriesTitle == null) {
        break missingId;
      }
      BookInfoPairBinding binding_networkBookSeriesTitle = BookInfoPairBinding.bind(networkBookSeriesTitle);

      id = R.id.network_book_tags;
      View networkBookTags = ViewBindings.findChildViewById(rootView, id);
      if (networkBookTags == null) {
        break missingId;
      }
      BookInfoPairBinding binding_networkBookTags = BookInfoPairBinding.bind(networkBookTags);

      id = R.id.network_book_title;
      View networkBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkBookTitle == null) {
        break missingId;
      }
      BookInfoPairBinding binding_networkBookTitle = BookInfoPairBinding.bind(networkBookTitle);

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new NetworkBookBinding((RelativeLayout) rootView, binding_networkBookAuthors,
          networkBookButton0, networkBookButton1, networkBookButton2, networkBookButton3,
          networkBookButtonPanel0, networkBookButtonPanel1, binding_networkBookCatalog,
          networkBookCover, networkBookDescription, networkBookDescriptionTitle,
          networkBookExtraLinks, networkBookExtraLinksTitle, networkBookInfoTitle,
          networkBookLeftSpacer, networkBookRightSpacer, networkBookRoot,
          binding_networkBookSeriesIndex, binding_networkBookSeriesTitle, binding_networkBookTags,
          binding_networkBookTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the error message shows the
    // layout's ID name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
