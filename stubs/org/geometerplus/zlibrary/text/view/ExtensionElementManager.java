/*
 * Stand-in for the reading engine's extension element manager (not served by any registry). The
 * one book format here has no extension elements, so it has no members.
 */
package org.geometerplus.zlibrary.text.view;

public abstract class ExtensionElementManager {
}
