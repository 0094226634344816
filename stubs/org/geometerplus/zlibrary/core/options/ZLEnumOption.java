/*
 * Stand-in for the reading engine's enumeration option (not served by any registry), kept in
 * Config by the constant's name.
 */
package org.geometerplus.zlibrary.core.options;

public final class ZLEnumOption<T extends Enum<T>> extends ZLStringOption {
	private final T myDefaultValue;

	public ZLEnumOption(String group, String name, T defaultValue) {
		super(group, name, defaultValue.name());
		myDefaultValue = defaultValue;
	}

	public T getEnumValue() {
		return Enum.valueOf(myDefaultValue.getDeclaringClass(), getValue());
	}

	public void setValue(T value) {
		setValue(value.name());
	}
}
