/*
 * Static helpers that read, write, test and remove single values in the app's default
 * SharedPreferences. The Java type of the value on save, or of the default on read, picks the
 * typed accessor, so a key must be read with a default of the type it was saved with. Double has
 * no native slot and is kept as its long bit pattern.
 */
package com.rsa.digitalguru.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;

public class SharedPref {
    /**
     * Writes are committed synchronously. A null value, or a value of any other type, leaves the
     * preferences unchanged. For example, 1.5 is stored as the long 4609434218613702656 and is
     * read back by getFromPrefs(context, key, 1.5).
     */
    public static void saveToPrefs(Context context, String key, final Object value) {
        WeakReference<Context> localWeakReference = new WeakReference<>(context);
        // The weak reference reads null only when context itself is null, since the parameter
        // keeps the object reachable.
        if (localWeakReference.get() != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(localWeakReference.get()).edit();
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, value.toString());
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                editor.putLong(key, Double.doubleToRawLongBits((Double) value));
            }
            editor.commit();
        }
    }

    /**
     * Returns the stored value in the default's type. It returns the default instead when context
     * is null, when the key is absent, or when the default is not one of the six handled types. If
     * the key was stored with another type, the accessor throws ClassCastException, which is
     * caught and also gives the default.
     */
    public static Object getFromPrefs(Context context, String key, final Object defaultValue) {
        Object obj1 = defaultValue;
        WeakReference<Context> localWeakReference = new WeakReference<>(context);
        if (localWeakReference.get() == null) {
            obj1 = defaultValue;
        } else {
            SharedPreferences localSharedPreferences = PreferenceManager.getDefaultSharedPreferences(localWeakReference.get());
            try {
                if (defaultValue instanceof String) {
                    return localSharedPreferences.getString(key, defaultValue.toString());
                }
                if (defaultValue instanceof Integer) {
                    return localSharedPreferences.getInt(key, (Integer) defaultValue);
                }
                if (defaultValue instanceof Boolean) {
                    return localSharedPreferences.getBoolean(key, (Boolean) defaultValue);
                }
                if (defaultValue instanceof Long) {
                    return localSharedPreferences.getLong(key, (Long) defaultValue);
                }
                if (defaultValue instanceof Float) {
                    return localSharedPreferences.getFloat(key, (Float) defaultValue);
                }
                if (defaultValue instanceof Double) {
                    return Double.longBitsToDouble(localSharedPreferences.getLong(key, Double.doubleToLongBits((Double) defaultValue)));
                }
            } catch (Exception localException) {
                localException.getMessage();
                return defaultValue;
            }
        }
        return obj1;
    }


    /**
     * Reports whether the key exists under any type; it is false when context is null.
     */
    public static boolean hasKey(Context context, String key) {
        boolean bool = false;
        WeakReference<Context> localWeakReference = new WeakReference<>(context);
        if (localWeakReference.get() != null) {
            bool = PreferenceManager.getDefaultSharedPreferences(localWeakReference.get()).contains(key);
        }
        return bool;
    }

    /**
     * Commits synchronously; a missing key or a null context changes nothing.
     */
    public static void removeFromPrefs(Context context, String key) {
        WeakReference<Context> localWeakReference = new WeakReference<>(context);
        if (localWeakReference.get() != null) {
            SharedPreferences.Editor localEditor = PreferenceManager.getDefaultSharedPreferences(localWeakReference.get()).edit();
            localEditor.remove(key);
            localEditor.commit();
        }
    }
}
