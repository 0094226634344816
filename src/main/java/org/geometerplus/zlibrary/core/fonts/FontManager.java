/*
 * Turns lists of font family names into small integer indices and turns an index back into font
 * entries. index returns the position of an equal list already stored, or appends a copy and
 * returns the new last position, so equal lists share one index. getFamilyEntries maps each family
 * through Entries and uses a system entry for names not registered there. Both methods hold the
 * instance lock on myFamilyLists, and lists are only ever appended, so an index once returned
 * keeps meaning the same list.
 */
package org.geometerplus.zlibrary.core.fonts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontManager {
    private final ArrayList<List<String>> myFamilyLists =
            new ArrayList<List<String>>();
    public final Map<String, FontEntry> Entries =
            Collections.synchronizedMap(new HashMap<String, FontEntry>());

    public synchronized int index(List<String> familyList) {
        for (int i = 0; i < myFamilyLists.size(); ++i) {
            if (myFamilyLists.get(i).equals(familyList)) {
                return i;
            }
        }
        // A copy is stored, so later changes to the caller's list cannot alter the stored key.
        myFamilyLists.add(new ArrayList<String>(familyList));
        return myFamilyLists.size() - 1;
    }

    public synchronized List<FontEntry> getFamilyEntries(int index) {
        try {
            final List<String> familyList = myFamilyLists.get(index);
            final ArrayList<FontEntry> entries = new ArrayList<FontEntry>(familyList.size());
            for (String family : familyList) {
                final FontEntry entry = Entries.get(family);
                entries.add(entry != null ? entry : FontEntry.systemEntry(family));
            }
            return entries;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }
}
