/*
 * Stand-in for the reading engine's option storage (not served by any registry).
 */
package org.geometerplus.zlibrary.core.options;

public abstract class Config {
	private static Config ourInstance;

	public static Config Instance() {
		return ourInstance;
	}

	protected Config() {
		ourInstance = this;
	}

	public abstract String getValue(String group, String name, String defaultValue);

	public abstract void setValue(String group, String name, String value);
}
