/*
 * Wraps the catalog_manager_view layout, whose root is itself a DragSortListView, so getRoot and
 * list return the same object. No child lookup happens: bind only rejects a null view and casts
 * it.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobeta.android.dslv.DragSortListView;

import org.geometerplus.zlibrary.ui.android.R;

public final class CatalogManagerViewBinding implements ViewBinding {
  @NonNull
  private final DragSortListView rootView;

  /**
   * Same instance as rootView, exposed under the name list.
   */
  @NonNull
  public final DragSortListView list;

  private CatalogManagerViewBinding(@NonNull DragSortListView rootView,
      @NonNull DragSortListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public DragSortListView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogManagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogManagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_manager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogManagerViewBinding bind(@NonNull View rootView) {
    // The root is the only view used, so a null root is rejected here with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    DragSortListView list = (DragSortListView) rootView;

    return new CatalogManagerViewBinding((DragSortListView) rootView, list);
  }
}
