/*
 * Receives the city picker's callbacks. A pick sends the city code and name to the activity's
 * submitCity, and a cancel does nothing. A locate request takes the located city from
 * LocationHelper, searches the picker's database for it, and reports the result back to the
 * picker.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.db.DBManager
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.LocatedCity
import com.zalmevex.zanzan.util.LocationHelper

class CityPickerListener internal constructor(private val owner: OpenCityPickerAction) : OnPickListener {
    override fun onCancel() {}
    /**
     * Sends the picked city's two values straight to the activity's submitCity.
     */
    override fun onPick(position: Int, data: City) {
        owner.host.activity.submitCity(data.code, data.name)
    }

    override fun onLocate() {
        val city = LocationHelper.getInstance().getCity()
        val curCity = LocationHelper.getInstance().getDistrict()
        val db = DBManager(owner.host.activity)
        // Search without the last character of the located city name
        val citys = db.searchCity(city.substring(0, city.length - 1))
        // When the search finds no match, nothing is reported and the picker's located entry stays
        // as it was. Otherwise the code of the first match goes out with the located city and
        // district names.
        if (citys != null && citys.isNotEmpty()) {
            val picker = CityPicker.from(owner.host.activity)
            picker.locateComplete(LocatedCity(city, curCity, citys[0].code), 132)
        }
    }
}
