/*
 * Stand-in for the reading engine's configuration service (not served by any registry): options
 * kept in the application's shared preferences.
 */
package org.geometerplus.android.fbreader.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.geometerplus.zlibrary.core.options.Config;

public final class ConfigShadow extends Config {
	private final SharedPreferences myPreferences;

	public ConfigShadow(Application application) {
		myPreferences = application.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public String getValue(String group, String name, String defaultValue) {
		return myPreferences.getString(group + ":" + name, defaultValue);
	}

	public void setValue(String group, String name, String value) {
		myPreferences.edit().putString(group + ":" + name, value).apply();
	}
}
