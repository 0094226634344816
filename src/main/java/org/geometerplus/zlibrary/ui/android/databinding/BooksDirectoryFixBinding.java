/*
 * Inflates or attaches the books_directory_fix layout and gathers its required child views into
 * one immutable holder whose root is a ScrollView. Both inflate overloads lead to bind, which
 * looks up each child by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. The button row is not stored as a plain view: bind passes it to
 * OkCancelButtonsBinding.bind and keeps that nested binding.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class BooksDirectoryFixBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding built from the view found under books_directory_fix_buttons.
   */
  @NonNull
  public final OkCancelButtonsBinding booksDirectoryFixButtons;

  @NonNull
  public final TextView booksDirectoryFixDirectory;

  @NonNull
  public final ImageButton booksDirectoryFixSelectButton;

  @NonNull
  public final TextView booksDirectoryFixText;

  private BooksDirectoryFixBinding(@NonNull ScrollView rootView,
      @NonNull OkCancelButtonsBinding booksDirectoryFixButtons,
      @NonNull TextView booksDirectoryFixDirectory,
      @NonNull ImageButton booksDirectoryFixSelectButton, @NonNull TextView booksDirectoryFixText) {
    this.rootView = rootView;
    this.booksDirectoryFixButtons = booksDirectoryFixButtons;
    this.booksDirectoryFixDirectory = booksDirectoryFixDirectory;
    this.booksDirectoryFixSelectButton = booksDirectoryFixSelectButton;
    this.booksDirectoryFixText = booksDirectoryFixText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksDirectoryFixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached;
    // the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksDirectoryFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root receives layout params matching it;
    // attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.books_directory_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksDirectoryFixBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the first required view that was not found.
    int id;
    missingId: {
      id = R.id.books_directory_fix_buttons;
      View booksDirectoryFixButtons = ViewBindings.findChildViewById(rootView, id);
      // If the button row is absent, control skips to the throw with id still holding
      // books_directory_fix_buttons, so the message names that id.
      if (booksDirectoryFixButtons != null) {
        OkCancelButtonsBinding binding_booksDirectoryFixButtons = OkCancelButtonsBinding.bind(booksDirectoryFixButtons);
        id = R.id.books_directory_fix_directory;
        TextView booksDirectoryFixDirectory = ViewBindings.findChildViewById(rootView, id);
        if (booksDirectoryFixDirectory == null) {
          break missingId;
        }

        id = R.id.books_directory_fix_select_button;
        ImageButton booksDirectoryFixSelectButton = ViewBindings.findChildViewById(rootView, id);
        if (booksDirectoryFixSelectButton == null) {
          break missingId;
        }

        id = R.id.books_directory_fix_text;
        TextView booksDirectoryFixText = ViewBindings.findChildViewById(rootView, id);
        if (booksDirectoryFixText == null) {
          break missingId;
        }

        // The cast requires the layout's root to be a ScrollView; any other root type fails here
        // with ClassCastException.
        return new BooksDirectoryFixBinding((ScrollView) rootView, binding_booksDirectoryFixButtons,
            booksDirectoryFixDirectory, booksDirectoryFixSelectButton, booksDirectoryFixText);
      }
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
