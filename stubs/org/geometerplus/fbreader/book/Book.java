/*
 * Stand-in for the reading engine's class Book (the engine is not served by any registry):
 * a book file with its title, its id in the bookmark store (0 until stored) and one
 * identifier, the SHA-256 digest of the file's bytes, so the same file keeps the same identifier.
 */
package org.geometerplus.fbreader.book;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

public class Book {
	private final File myFile;
	private final String myTitle;
	private final List<UID> myUids;
	private long myId;

	public Book(File file, String title) throws IOException {
		myFile = file;
		myTitle = title;
		myUids = Collections.singletonList(new UID("SHA-256", sha256Hex(file)));
	}

	public File getFile() {
		return myFile;
	}

	public String getTitle() {
		return myTitle;
	}

	public long getId() {
		return myId;
	}

	public void setId(long id) {
		myId = id;
	}

	public List<UID> uids() {
		return myUids;
	}

	private static String sha256Hex(File file) throws IOException {
		final MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			// every Java platform has SHA-256
			throw new IllegalStateException(e);
		}
		try (InputStream stream = new FileInputStream(file)) {
			final byte[] buffer = new byte[8192];
			int count;
			while ((count = stream.read(buffer)) != -1) {
				digest.update(buffer, 0, count);
			}
		}
		final StringBuilder hex = new StringBuilder();
		for (byte b : digest.digest()) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
