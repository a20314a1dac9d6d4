package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.LocationHelper

class CityPickerListener internal constructor(private val owner: OpenCityPickerAction) : com.zaaach.citypicker.adapter.OnPickListener {
    override fun onCancel() {}
    /**
     * Sends the picked city's two values straight to the activity's submitField.
     */
    override fun onPick(position: Int, data: com.zaaach.citypicker.model.City) {
        owner.host.activity.submitField(data.code, data.name)
    }

    override fun onLocate() {
        val city = LocationHelper.getInstance().getCity()
        val curCity = LocationHelper.getInstance().getDistrict()
        val db = com.zaaach.citypicker.db.DBManager(owner.host.activity)
        // Search without the last character of the located city name
        val citys = db.searchCity(city.substring(0, city.length - 1))
        // The located city is only set when the database finds a match; the first match supplies
        // the code.
        if (citys != null && citys.isNotEmpty()) {
            val picker = com.zaaach.citypicker.CityPicker.from(owner.host.activity)
            picker.locateComplete(com.zaaach.citypicker.model.LocatedCity(city, curCity, (citys[0] as com.zaaach.citypicker.model.City).code), 132)
        }
    }
}
