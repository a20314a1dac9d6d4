/*
 * Opens the city picker for the subscriber's activity with no located city, the subscriber's hot
 * cities, and a listener that reports picks back.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.model.LocatedCity

internal class OpenCityPickerAction(val host: CityPickerSubscriber) : Function1<Unit, Unit> {
    override operator fun invoke(it: Unit) {
        val picker = CityPicker.from(host.activity)
        // The cast picks the LocatedCity overload for the null argument.
        picker.setLocatedCity(null as LocatedCity?)
        picker.setHotCities(host.list)
        picker.setOnPickListener(CityPickerListener(this))
        picker.show()
    }
}
