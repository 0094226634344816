/*
 * LRU cache of paragraph cursors keyed by index, holding at most 200 entries and dropping the
 * least recently used one beyond that.
 */
package org.geometerplus.zlibrary.text.view;

import androidx.collection.LruCache;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

public final class CursorManager extends LruCache<Integer, ZLTextParagraphCursor> {
	private final ZLTextModel myModel;
	final ExtensionElementManager ExtensionManager;

	public CursorManager(ZLTextModel textModel, ExtensionElementManager extensionManager) {
		super(200);
		myModel = textModel;
		ExtensionManager = extensionManager;
	}

	@Override
	protected ZLTextParagraphCursor create(Integer index) {
		return new ZLTextParagraphCursor(this, myModel, index);
	}
}
