/*
 * Sets up the reading screen from its layout binding and passes the book file named by the
 * launching intent to FBReaderApp. The bottom menu is wired through ReaderController only after
 * the book has opened. If the format is unsupported or the file can't be read, the screen shows a
 * long toast and finishes instead. FBReaderApp calls back into this screen to toggle the bottom
 * menu and to finish the screen.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

import com.lorlanex.android.ebook.ReaderController;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.formats.PluginNotFoundException;
import org.geometerplus.zlibrary.ui.android.databinding.MainBinding;

/**
 * The reading screen: opens the book file the intent names and shows it page by page, with the
 * bottom menu.
 */
public final class FBReader extends Activity {
	private MainBinding myBinding;
	private FBReaderApp myFBReaderApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myBinding = MainBinding.inflate(getLayoutInflater());
		setContentView(myBinding.getRoot());
		myFBReaderApp = new FBReaderApp(this, myBinding.bookPageView);
		try {
			myFBReaderApp.openBook(bookFile(getIntent()));
		} catch (PluginNotFoundException e) {
			Toast.makeText(this, "不支持的书籍格式（" + e.getCode() + "）", Toast.LENGTH_LONG).show();
			finish();
			return;
		} catch (IOException e) {
			Toast.makeText(this, "无法打开书籍", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		ReaderController.create(this, myBinding.ebBottomLayout, myFBReaderApp).setupBottomLayout();
	}

	private File bookFile(Intent intent) throws IOException {
		final Uri uri = intent.getData();
		if (uri == null) {
			throw new FileNotFoundException("no book file");
		}
		if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
			return new File(uri.getPath());
		}
		final File file = new File(getCacheDir(), uri.getLastPathSegment());
		try (InputStream stream = getContentResolver().openInputStream(uri)) {
			FileUtils.copyInputStreamToFile(stream, file);
		}
		return file;
	}

	@Override
	protected void onDestroy() {
		// The selection popup and the bookmark service binding are released here, before the
		// activity goes.
		myFBReaderApp.dismissSelectionPopup();
		myFBReaderApp.mBookCollection.unbind();
		super.onDestroy();
	}

	public void hideBottomLayout() {
		myBinding.ebBottomLayout.hide();
	}

	public void toggleBottomLayout() {
		if (myBinding.ebBottomLayout.getVisibility() == View.VISIBLE) {
			myBinding.ebBottomLayout.hide();
		} else {
			myBinding.ebBottomLayout.show();
		}
	}
}
