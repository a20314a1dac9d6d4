/*
 * Stand-in for the CityPicker library (not served): a dialog listing the located city and the hot
 * cities; a tap on one calls the app's OnPickListener. With no located city it asks the listener to
 * locate, and locateComplete fills it in.
 */
package com.zaaach.citypicker;

import android.support.v4.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public final class CityPicker {
    static final String TAG = "CityPicker";
    private final FragmentActivity activity;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener pickListener) {
        listener = pickListener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setup(locatedCity, hotCities, listener);
        dialog.show(activity.getSupportFragmentManager(), TAG);
        activity.getSupportFragmentManager().executePendingTransactions();
        if (locatedCity == null && listener != null) {
            listener.onLocate();
        }
    }

    /** The app's answer to onLocate; state 132 is success. */
    public void locateComplete(LocatedCity city, int state) {
        CityPickerDialogFragment dialog = (CityPickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // Other states leave the row saying it locates; CityPicker shows the failure.
        if (dialog != null && state == 132) {
            dialog.setLocatedCity(city);
        }
    }
}
