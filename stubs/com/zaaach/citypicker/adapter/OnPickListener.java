/*
 * Stand-in for CityPicker's listener, which the app implements.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    /** The picker asks the app for the device's city; the app answers with locateComplete. */
    void onLocate();

    void onCancel();
}
