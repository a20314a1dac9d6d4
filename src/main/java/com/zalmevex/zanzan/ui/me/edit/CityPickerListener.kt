package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.LocationUtils

class CityPickerListener internal constructor(private val owner: OpenCityPickerAction) : com.zaaach.citypicker.adapter.f_2 {
    override fun onCancel() {}
    /**
     * Sends the picked city's two values straight to the activity's submitField.
     */
    override fun a(position: Int, data: com.zaaach.citypicker.b.a_2) {
        owner.host.activity.submitField(data.a(), data.b())
    }

    override fun a() {
        val city = LocationUtils.instance().getCity()
        val curCity = LocationUtils.instance().getDistrict()
        val db = com.zaaach.citypicker.a.b_2(owner.host.activity)
        // Search without the last character of the located city name
        val citys = db.a(city.substring(0, city.length - 1))
        // The located city is only set when the database finds a match; the first match supplies
        // the code.
        if (citys != null && citys.isNotEmpty()) {
            val picker = com.zaaach.citypicker.a_2.a(owner.host.activity)
            picker.a(com.zaaach.citypicker.b.c_2(city, curCity, (citys[0] as com.zaaach.citypicker.b.a_2).a()), 132)
        }
    }
}
