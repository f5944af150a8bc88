/*
 * Static helpers that store, read, remove and check single values in the app's default
 * SharedPreferences. Each one picks the typed editor call or getter from the runtime type of the
 * value passed in. Writes are committed before each method returns. A Double has no native slot,
 * so it is kept as the long holding its bit pattern, and reading it back needs a Double default so
 * the same path is taken.
 */
package com.rsa.digitalguru.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;

public class SharedPref {

    //---save to SharedPrefrences----
    public static void saveToPrefs(Context context, String key, Object value) {

        // The weak reference is read while the caller still holds context, so get() is null only
        // when context itself is null, and then nothing is written.
        final WeakReference<Context> appWeakReference = new WeakReference<>(context);
        if (appWeakReference.get() != null) {
            final SharedPreferences.Editor preferencesEditor = PreferenceManager
                    .getDefaultSharedPreferences(appWeakReference.get()).edit();

            // A value of any other type, including null, matches no branch, so the commit below
            // saves nothing for the key.
            if (value instanceof Integer) {
                preferencesEditor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                preferencesEditor.putString(key, value.toString());
            } else if (value instanceof Boolean) {
                preferencesEditor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                preferencesEditor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                preferencesEditor.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                // For example, 1.5 is stored as the long 4609434218613702656; getFromPrefs turns
                // it back into 1.5 only when asked with a Double default.
                preferencesEditor.putLong(key, Double.doubleToRawLongBits((Double) value));
            }

            // commit() writes synchronously on the calling thread before the method returns.
            preferencesEditor.commit();

        }
    }

    //------remove from SharedPrefrences----
    public static void removeFromPrefs(Context context, String key) {
        WeakReference<Context> appWeakReference = new WeakReference<>(context);
        if (appWeakReference.get() != null) {
            final SharedPreferences.Editor preferencesEditor = PreferenceManager
                    .getDefaultSharedPreferences(appWeakReference.get()).edit();
            // Removing a key that is absent leaves the preferences unchanged; a null context skips
            // the edit entirely.
            preferencesEditor.remove(key);
            preferencesEditor.commit();
        }

    }

    //----get from SharedPrefrences-----
    public static Object getFromPrefs(Context context, String key, Object content) {
        WeakReference<Context> appWeakReference = new WeakReference<>(context);
        if (appWeakReference.get() != null) {
            final SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(appWeakReference.get());

            try {
                // The default's type picks the getter. Asking with a String default for a key
                // saved as an Integer throws ClassCastException, which is caught, so the default
                // is returned. A null default matches no branch, so null comes back.
                if (content instanceof String) {
                    return preferences.getString(key, content.toString());
                } else if (content instanceof Integer) {
                    return preferences.getInt(key, (Integer) content);
                } else if (content instanceof Boolean) {
                    return preferences.getBoolean(key, (Boolean) content);
                } else if (content instanceof Long) {
                    return preferences.getLong(key, (Long) content);
                } else if (content instanceof Float) {
                    return preferences.getFloat(key, (Float) content);
                } else if (content instanceof Double) {
                    // Decodes the long bits written by saveToPrefs. The default is encoded the
                    // same way, so a missing key returns the given Double unchanged.
                    return Double
                            .longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits((Double) content)));
                }
            } catch (Exception ex) {
                ex.getMessage();
            }

        }

        return content;
    }


    //------Check has key SharedPrefrences----
    public static boolean hasKey(Context context, String key) {
        WeakReference<Context> appWeakReference = new WeakReference<>(context);

        if (appWeakReference.get() != null) {
            final SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(appWeakReference.get());

            // contains reports a key of any stored type, including a Double kept as a long. A null
            // context gives false.
            if (preferences.contains(key)) {
                return true;
            } else {
                return false;
            }

        }
        return false;
    }
}
