/*
 * Binds the catalog_manager_section_head layout, a LinearLayout root with one required title
 * TextView, so callers can set the title without their own lookup. inflate produces a detached
 * root by default, or adds it to a given parent, and then defers to bind. bind throws, naming
 * catalog_manager_section_head_title, if that view is not found.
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

public final class CatalogManagerSectionHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalogManagerSectionHeadTitle;

  private CatalogManagerSectionHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catalogManagerSectionHeadTitle) {
    this.rootView = rootView;
    this.catalogManagerSectionHeadTitle = catalogManagerSectionHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogManagerSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogManagerSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent, when non-null, to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.catalog_manager_section_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogManagerSectionHeadBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the first required view that was not found.
    int id;
    missingId: {
      id = R.id.catalog_manager_section_head_title;
      TextView catalogManagerSectionHeadTitle = ViewBindings.findChildViewById(rootView, id);
      // With a single required view, reaching the throw below always means this title lookup
      // failed.
      if (catalogManagerSectionHeadTitle == null) {
        break missingId;
      }

      // Requires the layout root itself to be a LinearLayout; the title is looked up beneath it,
      // not taken from the root.
      return new CatalogManagerSectionHeadBinding((LinearLayout) rootView,
          catalogManagerSectionHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
