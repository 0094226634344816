/*
 * Stand-in for the reading engine's image manager (not served by any registry). The one book
 * format here shows no images, so it has nothing to manage.
 */
package org.geometerplus.zlibrary.ui.android.image;

public final class ZLAndroidImageManager {
}
