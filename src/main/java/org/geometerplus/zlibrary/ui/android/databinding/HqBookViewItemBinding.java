/*
 * Binds the hq_book_view_item layout and exposes a bookmark image, a BookSmartRefreshLayout and a
 * ZLAndroidWidget. Unlike a binding with its own root, its views are inflated straight into a
 * parent the caller supplies, and that parent is then bound and kept as the root. The only inflate
 * overload therefore requires a parent and always attaches.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.ebook.widget.BookSmartRefreshLayout;

import org.geometerplus.zlibrary.ui.android.R;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public final class HqBookViewItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final BookSmartRefreshLayout refreshLayout;

  @NonNull
  public final ZLAndroidWidget zlAndroidWidget;

  private HqBookViewItemBinding(@NonNull View rootView, @NonNull AppCompatImageView ivBookmark,
      @NonNull BookSmartRefreshLayout refreshLayout, @NonNull ZLAndroidWidget zlAndroidWidget) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.refreshLayout = refreshLayout;
    this.zlAndroidWidget = zlAndroidWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HqBookViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, because both the inflation and the binding that
    // follow need a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so they are already its
    // descendants when bind searches it.
    inflater.inflate(R.layout.hq_book_view_item, parent);
    // bind receives the parent, not the inflated view, so getRoot returns the caller's container,
    // including any children it held before.
    return bind(parent);
  }

  @NonNull
  public static HqBookViewItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup in progress, so a failed lookup leaves the missing view's id
    // for the error below.
    missingId: {
      id = R.id.iv_bookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      BookSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.zl_android_widget;
      ZLAndroidWidget zlAndroidWidget = ViewBindings.findChildViewById(rootView, id);
      if (zlAndroidWidget == null) {
        break missingId;
      }

      // No cast: rootView is kept as a plain View, so any container holding all three ids can be
      // bound.
      return new HqBookViewItemBinding(rootView, ivBookmark, refreshLayout, zlAndroidWidget);
    }
    // The error names the first missing id in lookup order; for example, with refresh_layout
    // absent, the zl_android_widget lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
