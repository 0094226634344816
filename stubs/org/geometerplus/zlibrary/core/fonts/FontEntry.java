/*
 * Stand-in for the reading engine's font entry (not served by any registry): a font family known
 * to the system.
 */
package org.geometerplus.zlibrary.core.fonts;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class FontEntry {
	private static final Map<String, FontEntry> ourSystemEntries = new HashMap<>();

	public static synchronized FontEntry systemEntry(String family) {
		FontEntry entry = ourSystemEntries.get(family);
		if (entry == null) {
			entry = new FontEntry(family);
			ourSystemEntries.put(family, entry);
		}
		return entry;
	}

	public final String Family;

	private FontEntry(String family) {
		Family = family;
	}

	public Typeface getTypeface(boolean bold) {
		return Typeface.create(Family, bold ? Typeface.BOLD : Typeface.NORMAL);
	}
}
