/*
 * Stand-in for androidx.viewbinding:viewbinding (not served by any registry): the child lookup
 * that the generated binding classes use in bind().
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
	private ViewBindings() {
	}

	/**
	 * Finds the first descendant of rootView with the given id; rootView itself is never matched.
	 */
	@Nullable
	public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
		if (!(rootView instanceof ViewGroup)) {
			return null;
		}
		final ViewGroup rootViewGroup = (ViewGroup) rootView;
		final int childCount = rootViewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final T view = rootViewGroup.getChildAt(i).findViewById(id);
			if (view != null) {
				return view;
			}
		}
		return null;
	}
}
