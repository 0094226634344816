/*
 * Stand-in for the reading engine's class UID (the engine is not served by any registry):
 * one identifier of a book, a kind of identifier and its value.
 */
package org.geometerplus.fbreader.book;

public final class UID {
	public final String Type;
	public final String Id;

	public UID(String type, String id) {
		Type = type;
		Id = id;
	}
}
