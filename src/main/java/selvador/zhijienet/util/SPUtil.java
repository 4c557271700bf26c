package selvador.zhijienet.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * App settings in one SharedPreferences file: plain values, lists of code-to-name maps and raw
 * JSON arrays (both kept as JSON text).
 */
public class SPUtil {

    private static final String FILE_NAME = "zhijienet_config";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Boolean, Float or Long as its own type; anything else as text. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.putString(key, null);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    /** A missing key reads as "". */
    public static String getString(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        return value == null ? "" : value.toString();
    }

    /** A missing key reads as 0; a number stored as text is parsed. */
    public static int getInt(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static void removeParam(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }

    /** Saves the list as a JSON array of objects, keeping each map's order. */
    public static void saveInfo(Context context, String key, List<Map<String, String>> datas) {
        JSONArray array = new JSONArray();
        if (datas != null) {
            for (Map<String, String> map : datas) {
                JSONObject object = new JSONObject();
                if (map != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        try {
                            object.put(entry.getKey(), entry.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                array.put(object);
            }
        }
        sp(context).edit().putString(key, array.toString()).commit();
    }

    /** The list saved by saveInfo; empty when nothing (or nothing readable) is stored. */
    public static List<Map<String, String>> getInfo(Context context, String key) {
        List<Map<String, String>> datas = new ArrayList<>();
        String result = sp(context).getString(key, "");
        if (result == null || result.length() == 0) {
            return datas;
        }
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                Map<String, String> map = new LinkedHashMap<>();
                if (object != null) {
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String name = keys.next();
                        map.put(name, object.optString(name));
                    }
                }
                datas.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return datas;
    }

    /** Keeps a JSON text (e.g. a dictionary reply) as it came. */
    public static void saveInfoToJson(Context context, String key, String json) {
        sp(context).edit().putString(key, json).commit();
    }

    public static JSONArray getInfoFromJson(Context context, String key) throws JSONException {
        return new JSONArray(sp(context).getString(key, ""));
    }
}
