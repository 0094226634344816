/*
 * Holds typed references to the views of the book_info layout, resolved once so callers avoid
 * repeated lookups by id. inflate builds the view tree from R.layout.book_info, optionally adds it
 * to a parent, and hands the root to bind. bind finds each required child by id, wraps the ten
 * key/value rows in BookInfoPairBinding, and passes everything to the private constructor. If a
 * required view is absent, bind throws a NullPointerException naming the first missing id in
 * lookup order, so a returned binding has no null field. All fields are final and set only in the
 * constructor.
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

public final class BookInfoBinding implements ViewBinding {
  /**
   * The layout's top view; bind gets it by casting the view it is given, so it is the same object
   * as bookInfoRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each BookInfoPairBinding field wraps a row found by id whose own key and value TextViews were
   * already bound when this object was built.
   */
  @NonNull
  public final BookInfoPairBinding bookAuthors;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookInfoAnnotationBody;

  @NonNull
  public final TextView bookInfoAnnotationTitle;

  @NonNull
  public final Button bookInfoButtonEdit;

  @NonNull
  public final Button bookInfoButtonOpen;

  @NonNull
  public final LinearLayout bookInfoButtonPanel;

  @NonNull
  public final Button bookInfoButtonReload;

  /**
   * Same object as rootView: bind casts the root view rather than searching for a child with this
   * id.
   */
  @NonNull
  public final RelativeLayout bookInfoRoot;

  @NonNull
  public final TextView bookInfoTitle;

  @NonNull
  public final BookInfoPairBinding bookLanguage;

  @NonNull
  public final BookInfoPairBinding bookSeries;

  @NonNull
  public final BookInfoPairBinding bookSeriesIndex;

  @NonNull
  public final BookInfoPairBinding bookTags;

  @NonNull
  public final BookInfoPairBinding bookTitle;

  @NonNull
  public final TextView fileInfoTitle;

  @NonNull
  public final BookInfoPairBinding fileName;

  @NonNull
  public final BookInfoPairBinding fileSize;

  @NonNull
  public final BookInfoPairBinding fileTime;

  @NonNull
  public final BookInfoPairBinding fileType;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private BookInfoBinding(@NonNull RelativeLayout rootView, @NonNull BookInfoPairBinding bookAuthors,
      @NonNull ImageView bookCover, @NonNull TextView bookInfoAnnotationBody,
      @NonNull TextView bookInfoAnnotationTitle, @NonNull Button bookInfoButtonEdit,
      @NonNull Button bookInfoButtonOpen, @NonNull LinearLayout bookInfoButtonPanel,
      @NonNull Button bookInfoButtonReload, @NonNull RelativeLayout bookInfoRoot,
      @NonNull TextView bookInfoTitle, @NonNull BookInfoPairBinding bookLanguage,
      @NonNull BookInfoPairBinding bookSeries, @NonNull BookInfoPairBinding bookSeriesIndex,
      @NonNull BookInfoPairBinding bookTags, @NonNull BookInfoPairBinding bookTitle,
      @NonNull TextView fileInfoTitle, @NonNull BookInfoPairBinding fileName,
      @NonNull BookInfoPairBinding fileSize, @NonNull BookInfoPairBinding fileTime,
      @NonNull BookInfoPairBinding fileType) {
    this.rootView = rootView;
    this.bookAuthors = bookAuthors;
    this.bookCover = bookCover;
    this.bookInfoAnnotationBody = bookInfoAnnotationBody;
    this.bookInfoAnnotationTitle = bookInfoAnnotationTitle;
    this.bookInfoButtonEdit = bookInfoButtonEdit;
    this.bookInfoButtonOpen = bookInfoButtonOpen;
    this.bookInfoButtonPanel = bookInfoButtonPanel;
    this.bookInfoButtonReload = bookInfoButtonReload;
    this.bookInfoRoot = bookInfoRoot;
    this.bookInfoTitle = bookInfoTitle;
    this.bookLanguage = bookLanguage;
    this.bookSeries = bookSeries;
    this.bookSeriesIndex = bookSeriesIndex;
    this.bookTags = bookTags;
    this.bookTitle = bookTitle;
    this.fileInfoTitle = fileInfoTitle;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileTime = fileTime;
    this.fileType = fileType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout parameters that match that
    // container; attaching is done in the next step instead. With attachToParent true, parent must
    // not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static BookInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; reaching the return
    // means every required view was found.
    missingId: {
      id = R.id.book_authors;
      View bookAuthors = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthors == null) {
        break missingId;
      }
      // A row that exists but lacks its own key or value TextView throws from
      // BookInfoPairBinding.bind, and that message names the inner id rather than book_authors.
      BookInfoPairBinding bookAuthorsBinding = BookInfoPairBinding.bind(bookAuthors);

      // Checks run in this fixed order, and only the first absence is reported: if both book_cover
      // and book_title are missing, the message names book_cover.
      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_info_annotation_body;
      TextView bookInfoAnnotationBody = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoAnnotationBody == null) {
        break missingId;
      }

      id = R.id.book_info_annotation_title;
      TextView bookInfoAnnotationTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoAnnotationTitle == null) {
        break missingId;
      }

      id = R.id.book_info_button_edit;
      Button bookInfoButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoButtonEdit == null) {
        break missingId;
      }

      id = R.id.book_info_button_open;
      Button bookInfoButtonOpen = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoButtonOpen == null) {
        break missingId;
      }

      id = R.id.book_info_button_panel;
      LinearLayout bookInfoButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoButtonPanel == null) {
        break missingId;
      }

      id = R.id.book_info_button_reload;
      Button bookInfoButtonReload = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoButtonReload == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view, so rootView must be a RelativeLayout or the
      // cast throws ClassCastException before any later lookup runs.
      RelativeLayout bookInfoRoot = (RelativeLayout) rootView;

      id = R.id.book_info_title;
      TextView bookInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoTitle == null) {
        break missingId;
      }

      id = R.id.book_language;
      View bookLanguage = ViewBindings.findChildViewById(rootView, id);
      if (bookLanguage == null) {
        break missingId;
      }
      BookInfoPairBinding bookLanguageBinding = BookInfoPairBinding.bind(bookLanguage);

      id = R.id.book_series;
      View bookSeries = ViewBindings.findChildViewById(rootView, id);
      if (bookSeries == null) {
        break missingId;
      }
      BookInfoPairBinding bookSeriesBinding = BookInfoPairBinding.bind(bookSeries);

      id = R.id.book_series_index;
      View bookSeriesIndex = ViewBindings.findChildViewById(rootView, id);
      if (bookSeriesIndex == null) {
        break missingId;
      }
      BookInfoPairBinding bookSeriesIndexBinding = BookInfoPairBinding.bind(bookSeriesIndex);

      id = R.id.book_tags;
      View bookTags = ViewBindings.findChildViewById(rootView, id);
      if (bookTags == null) {
        break missingId;
      }
      BookInfoPairBinding bookTagsBinding = BookInfoPairBinding.bind(bookTags);

      id = R.id.book_title;
      View bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }
      BookInfoPairBinding bookTitleBinding = BookInfoPairBinding.bind(bookTitle);

      id = R.id.file_info_title;
      TextView fileInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoTitle == null) {
        break missingId;
      }

      id = R.id.file_name;
      View fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }
      BookInfoPairBinding fileNameBinding = BookInfoPairBinding.bind(fileName);

      id = R.id.file_size;
      View fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }
      BookInfoPairBinding fileSizeBinding = BookInfoPairBinding.bind(fileSize);

      id = R.id.file_time;
      View fileTime = ViewBindings.findChildViewById(rootView, id);
      if (fileTime == null) {
        break missingId;
      }
      BookInfoPairBinding fileTimeBinding = BookInfoPairBinding.bind(fileTime);

      id = R.id.file_type;
      View fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }
      BookInfoPairBinding fileTypeBinding = BookInfoPairBinding.bind(fileType);

      // rootView is cast again for the root field; both root references point to the same view.
      return new BookInfoBinding((RelativeLayout) rootView, bookAuthorsBinding, bookCover,
          bookInfoAnnotationBody, bookInfoAnnotationTitle, bookInfoButtonEdit, bookInfoButtonOpen,
          bookInfoButtonPanel, bookInfoButtonReload, bookInfoRoot, bookInfoTitle,
          bookLanguageBinding, bookSeriesBinding, bookSeriesIndexBinding, bookTagsBinding,
          bookTitleBinding, fileInfoTitle, fileNameBinding, fileSizeBinding, fileTimeBinding,
          fileTypeBinding);
    }
    // id still holds the resource id of the lookup that failed; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
