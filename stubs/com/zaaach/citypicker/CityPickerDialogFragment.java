/*
 * Stand-in for CityPicker's dialog: one row for the located city, then one per hot city.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private ArrayAdapter<String> adapter;

    void setup(LocatedCity located, List<HotCity> hot, OnPickListener pickListener) {
        locatedCity = located;
        hotCities = hot;
        listener = pickListener;
    }

    void setLocatedCity(LocatedCity city) {
        locatedCity = city;
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(rows());
        }
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        rows.add("当前定位：" + (locatedCity == null ? "定位中..." : locatedCity.getName()));
        for (City city : hotCities) {
            rows.add(city.getName());
        }
        return rows;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows());
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择城市")
                .setAdapter(adapter, (dialog, which) -> {
                    City city = which == 0 ? locatedCity : hotCities.get(which - 1);
                    if (city != null && listener != null) {
                        listener.onPick(which, city);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
    }
}
