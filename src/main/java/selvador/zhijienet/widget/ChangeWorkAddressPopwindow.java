/*
 * Cascading address picker in a popup. readData loads the asset JSON once into an ordered province
 * to city to area map, and the three NumberPickers are refilled from it top-down, because the city
 * wheel depends on the selected province and the area wheel depends on both. fillCities always
 * ends by calling fillAreas, so a province change keeps the lower wheels consistent, whether it
 * comes from scrolling or from setAddress. Selections are read back as the strings shown in each
 * picker, and the sure button passes those three strings to the listener before dismissing.
 */
package selvador.zhijienet.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import selvador.zhijienet.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom popup with three wheels (province, city, area) read from assets/province.json
 * ([{"name","city":[{"name","area":[names]}]}]); the sure button reports the chosen three.
 */
public class ChangeWorkAddressPopwindow extends PopupWindow {
    private final Activity mActivity;
    private final NumberPicker mProvincePicker;
    private final NumberPicker mCityPicker;
    private final NumberPicker mAreaPicker;
    /** province -> (city -> areas), in file order */
    private final Map<String, Map<String, List<String>>> mData = new LinkedHashMap<>();
    /**
     * Optional; while null, the sure button only dismisses the popup.
     */
    private OnAddressCListener mListener;

    public ChangeWorkAddressPopwindow(Activity activity) {
        super(activity);
        mActivity = activity;
        // Inflated with a null parent, so the layout's root params are not applied; width and
        // height are set explicitly below.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_change_work_address, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mProvincePicker = (NumberPicker) view.findViewById(R.id.np_province);
        mCityPicker = (NumberPicker) view.findViewById(R.id.np_city);
        mAreaPicker = (NumberPicker) view.findViewById(R.id.np_area);
        for (NumberPicker picker : new NumberPicker[]{mProvincePicker, mCityPicker, mAreaPicker}) {
            // Blocks focus on each picker's inner text field, so the wheels can only be scrolled,
            // not typed into.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
        }
        // Must run before the first setValues, which reads mData's keys.
        readData();
        setValues(mProvincePicker, new ArrayList<>(mData.keySet()), 0);
        // Null targets select index 0, so the first city and first area of the first province are
        // shown.
        fillCities(null, null);
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province resets the city and area wheels to their first entries.
                fillCities(null, null);
            }
        });
        mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new city resets only the area wheel; the province wheel keeps its value.
                fillAreas(null);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // An empty wheel holds a single "" entry, so an empty string is passed for it.
                    mListener.onClick(selected(mProvincePicker), selected(mCityPicker), selected(mAreaPicker));
                }
                dismiss();
            }
        });
    }

    /**
     * Reads the whole asset in 4 KB chunks, decodes it as UTF-8 and parses it as one JSON array.
     * Any failure, such as a missing file, bad JSON or a missing "name", is printed and ends the
     * loop. mData then keeps only the provinces added before the failure, possibly none.
     */
    private void readData() {
        try {
            InputStream is = mActivity.getAssets().open("province.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            is.close();
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject p = provinces.getJSONObject(i);
                Map<String, List<String>> cities = new LinkedHashMap<>();
                JSONArray cityArray = p.optJSONArray("city");
                // A missing "city" or "area" array gives an empty collection instead of an
                // exception.
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    List<String> areas = new ArrayList<>();
                    JSONArray areaArray = c.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        areas.add(areaArray.getString(k));
                    }
                    // A repeated city name replaces the earlier area list but keeps the first
                    // position, because LinkedHashMap keeps the original insertion order.
                    cities.put(c.getString("name"), areas);
                }
                mData.put(p.getString("name"), cities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Preselects the given address; an address missing from the data is added to it. */
    public void setAddress(String province, String city, String area) {
        // Adding any missing entries guarantees that the indexOf calls below find each name. For
        // example, an unknown city in a known province is appended as that province's last city,
        // with the area as its only entry.
        Map<String, List<String>> cities = mData.get(province);
        if (cities == null) {
            cities = new LinkedHashMap<>();
            mData.put(province, cities);
        }
        List<String> areas = cities.get(city);
        if (areas == null) {
            areas = new ArrayList<>();
            cities.put(city, areas);
        }
        if (!areas.contains(area)) {
            areas.add(area);
        }
        // Rebuilt here because a new province may just have been appended at the end.
        List<String> provinces = new ArrayList<>(mData.keySet());
        setValues(mProvincePicker, provinces, provinces.indexOf(province));
        fillCities(city, area);
    }

    private void fillCities(String city, String area) {
        // Reads the province picker, so that picker must already hold its new values.
        Map<String, List<String>> cities = mData.get(selected(mProvincePicker));
        List<String> names = cities == null ? new ArrayList<String>() : new ArrayList<>(cities.keySet());
        // A city name not in the list gives -1, which setValues turns into 0.
        setValues(mCityPicker, names, city == null ? 0 : names.indexOf(city));
        fillAreas(area);
    }

    private void fillAreas(String area) {
        Map<String, List<String>> cities = mData.get(selected(mProvincePicker));
        // Reads both upper pickers, so it must run after the city picker has been refilled.
        List<String> areas = cities == null ? null : cities.get(selected(mCityPicker));
        if (areas == null) {
            areas = new ArrayList<>();
        }
        setValues(mAreaPicker, areas, area == null ? 0 : areas.indexOf(area));
    }

    private static void setValues(NumberPicker picker, List<String> values, int index) {
        // A NumberPicker needs at least one value, so an empty list becomes a single "" entry.
        if (values.isEmpty()) {
            values = new ArrayList<>();
            values.add("");
        }
        // Clears the old array first because setDisplayedValues requires the array to cover the
        // whole min-to-max range, and the old array may be shorter than the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[values.size()]));
        // Negative indexes, such as -1 from a failed indexOf, select the first value.
        picker.setValue(Math.max(0, index));
    }

    private static String selected(NumberPicker picker) {
        // Maps the current position back to its string; returns "" when no array is set.
        String[] values = picker.getDisplayedValues();
        if (values == null || values.length == 0) {
            return "";
        }
        return values[picker.getValue()];
    }

    /**
     * Replaces any earlier listener; passing null disables the callback.
     */
    public void setAddresskListener(OnAddressCListener listener) {
        mListener = listener;
    }

    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }
}
