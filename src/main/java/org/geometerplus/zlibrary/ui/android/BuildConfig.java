package org.geometerplus.zlibrary.ui.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "org.geometerplus.zlibrary.ui.android";
  public static final String BUILD_TYPE = "release";
}
