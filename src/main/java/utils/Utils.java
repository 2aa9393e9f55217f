/*
 * Reads a string from the app's default shared preferences, giving null when the key is absent.
 */
package utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class Utils {
	public static String getData(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
	}
}
