package com.zalmevex.zanzan.ui.me.edit

/**
 * Opens the city picker with no preset location, using the host's list and a listener that submits
 * the choice.
 */
internal class OpenCityPickerAction(val host: ImageListUpdater) : Function1<Unit, Unit> {
    override operator fun invoke(it: Unit) {
        val picker = com.zaaach.citypicker.CityPicker.from(host.activity)
        picker.setLocatedCity(null as com.zaaach.citypicker.model.LocatedCity?)
        picker.setHotCities(host.list)
        picker.setOnPickListener(CityPickerListener(this))
        picker.show()
    }
}
