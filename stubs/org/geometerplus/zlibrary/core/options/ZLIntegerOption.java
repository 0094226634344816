/*
 * Stand-in for the reading engine's integer option (not served by any registry), kept in Config.
 */
package org.geometerplus.zlibrary.core.options;

public final class ZLIntegerOption extends ZLStringOption {
	public ZLIntegerOption(String group, String name, int defaultValue) {
		super(group, name, String.valueOf(defaultValue));
	}

	public int getIntValue() {
		return Integer.parseInt(getValue());
	}

	public void setValue(int value) {
		setValue(String.valueOf(value));
	}
}
