/*
 * Static helpers that read and write single values in a named SharedPreferences file in
 * MODE_PRIVATE. Each call opens the file by name, and each write commits synchronously on the
 * calling thread. Missing keys read as fixed defaults: "" for strings, 0 for numbers and true for
 * booleans.
 */
package selvador.zhijienet.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * description：SharedPreferences数据存储工具类
 */

public class SharedPreferencesUtil {

    public static void deleteAll(Context con, String name) {
        SharedPreferences sp = con.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // This removes every key in the named file, not just this helper's keys.
        editor.clear();
        // commit blocks until the change is written and returns a success flag, which is discarded
        // here.
        editor.commit();
    }

    public static void saveString(Context con, String name, String key,
                                  String value) {
        SharedPreferences sp = con.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context con, String name, String key) {
        SharedPreferences sp = con.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        // A stored empty string and an absent key both read as "".
        return sp.getString(key, "");
    }

    public static void saveLong(Context con, String name, String key,
                                long value) {
        SharedPreferences sp = con.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(Context con, String name, String key) {
        SharedPreferences sp = con.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        // An absent key reads as 0, and reading a key stored with another type throws
        // ClassCastException.
        return sp.getLong(key, 0);
    }

    public static void saveInteger(Context con, String name, String key,
                                   int value) {
        SharedPreferences sp = con.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInteger(Context con, String name, String key) {
        SharedPreferences sp = con.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        // An absent key reads as 0, so a stored 0 cannot be told apart from a missing value.
        return sp.getInt(key, 0);
    }

    public static void saveBoolean(Context con, String name, String key,
                                   boolean value) {
        SharedPreferences sp = con.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context con, String name, String key) {
        SharedPreferences sp = con.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        // An absent key reads as true, so a flag stays true until false is explicitly saved.
        return sp.getBoolean(key, true);
    }

}
