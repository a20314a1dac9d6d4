package com.zalmevex.zanzan.ui.me.edit

/**
 * Opens the city picker with no preset location, using the host's list and a listener that submits
 * the choice.
 */
internal class OpenCityPickerAction(val host: ImageListUpdater) : Function1<Unit, Unit> {
    override operator fun invoke(it: Unit) {
        val picker = com.zaaach.citypicker.a_2.a(host.activity)
        picker.a(null as com.zaaach.citypicker.b.c_2?)
        picker.a(host.list)
        picker.a(CityPickerListener(this))
        picker.a()
    }
}
