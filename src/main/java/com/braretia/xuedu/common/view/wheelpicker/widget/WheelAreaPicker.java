/*
 * Three side-by-side NumberPickers fed from one JSON array that is parsed at construction. The
 * current province index selects the city list, and the current city index selects the area list.
 * Every refill therefore cascades downward: fillCities rebuilds the city wheel and then calls
 * fillAreas, and fill always resets a wheel to index 0. The getters read the names back through
 * the same indexes.
 */
package com.braretia.xuedu.common.view.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 省市区三级滚轮. The regions come from assets/region.json: an array of provinces
 * {"name", "city": [{"name", "area": [names]}]}. Turning the province wheel refills the city
 * wheel, turning the city wheel refills the area wheel.
 */
public class WheelAreaPicker extends LinearLayout {

    private final JSONArray provinces;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;

    public WheelAreaPicker(Context context) {
        this(context, null);
    }

    public WheelAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The whole asset is read and parsed in the constructor; a missing file ends in the
        // IllegalStateException thrown by readAsset.
        provinces = JSON.parseArray(readAsset(context, "region.json"));
        provincePicker = addPicker(context);
        cityPicker = addPicker(context);
        areaPicker = addPicker(context);
        // NumberPicker does not notify on setValue, so only the user's scrolling fires these, and
        // the resets in fill do not loop back here.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillAreas());
        JSONArray names = new JSONArray();
        for (int i = 0; i < provinces.size(); i++) {
            names.add(provinces.getJSONObject(i).getString("name"));
        }
        fill(provincePicker, names);
        // The province wheel is at 0 after fill, so this loads the first province's cities and
        // then that city's areas.
        fillCities();
    }

    public void hideArea() {
        // The area wheel is only hidden; it is still refilled on every change.
        areaPicker.setVisibility(GONE);
    }

    public String getProvince() {
        return provinces.getJSONObject(provincePicker.getValue()).getString("name");
    }

    public String getCity() {
        return getCities().getJSONObject(cityPicker.getValue()).getString("name");
    }

    private JSONArray getCities() {
        return provinces.getJSONObject(provincePicker.getValue()).getJSONArray("city");
    }

    private void fillCities() {
        JSONArray cities = getCities();
        JSONArray names = new JSONArray();
        for (int i = 0; i < cities.size(); i++) {
            names.add(cities.getJSONObject(i).getString("name"));
        }
        fill(cityPicker, names);
        fillAreas();
    }

    private void fillAreas() {
        fill(areaPicker, getCities().getJSONObject(cityPicker.getValue()).getJSONArray("area"));
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // raising the keyboard.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Zero width with weight 1 splits the row into equal parts: thirds, or halves once the
        // area wheel is hidden.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * The old names are dropped before the range changes, as NumberPicker checks the names
     * against the range.
     */
    private static void fill(NumberPicker picker, JSONArray names) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // Example: a province with 3 cities gives a range of 0 to 2, matching the 3 names shown.
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setValue(0);
    }

    private static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads in 4096-byte chunks until read returns -1 at the end of the stream, then
            // decodes the bytes as UTF-8.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
