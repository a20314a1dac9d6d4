/*
 * Closes the sort popup and rolls the radio buttons back to the values last committed in
 * activity.meetRequest. For each of four groups it compares the committed field with the
 * activity's pending one and, only if they differ, checks the button for the committed value: 0 is
 * All, 1 is Up or Me, 2 is Down or You.
 */
package com.zalmevex.zanzan.ui.friend

class SortRadioUpdater(private val subscriber: SortRadioSubscriber)
    : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        // update every radio button according to current meetRequest settings
        subscriber.activity.sortPopup!!.dismiss()
        // Equal values leave the group untouched, and a committed value outside 0 to 2 also checks
        // nothing. E.g. sort_meetNum 2 with meetNumSort 1 checks countDown.
        if (subscriber.activity.meetRequest.sort_meetNum != subscriber.activity.meetNumSort) {
            when (subscriber.activity.meetRequest.sort_meetNum) {
                0 -> {
                    subscriber.countAll.isChecked = true
                }

                1 -> {
                    subscriber.countUp.isChecked = true
                }

                2 -> {
                    subscriber.countDown.isChecked = true
                }
            }
        }
        // sort_praiseNum pairs with praiseNumSort and is shown on the zan buttons, matching how
        // SortConfirmAction stores it.
        if (subscriber.activity.meetRequest.sort_praiseNum != subscriber.activity.praiseNumSort) {
            when (subscriber.activity.meetRequest.sort_praiseNum) {
                0 -> {
                    subscriber.zanAll.isChecked = true
                }

                1 -> {
                    subscriber.zanUp.isChecked = true
                }

                2 -> {
                    subscriber.zanDown.isChecked = true
                }
            }
        }
        // Uses the same ids as TimeSortSubscriber: sort_meetTime 1 with timeSort 0 checks timeUp.
        if (subscriber.activity.meetRequest.sort_meetTime != subscriber.activity.timeSort) {
            when (subscriber.activity.meetRequest.sort_meetTime) {
                0 -> {
                    subscriber.timeAll.isChecked = true
                }

                1 -> {
                    subscriber.timeUp.isChecked = true
                }

                2 -> {
                    subscriber.timeDown.isChecked = true
                }
            }
        }
        // praise pairs with praiseType and is shown on the type buttons.
        if (subscriber.activity.meetRequest.praise != subscriber.activity.praiseType) {
            // Mirrors TypeSortSubscriber: 1 checks typeMe, 2 checks typeYou.
            when (subscriber.activity.meetRequest.praise) {
                0 -> {
                    subscriber.typeAll.isChecked = true
                }
                1 -> {
                    subscriber.typeMe.isChecked = true
                }
                2 -> {
                    subscriber.typeYou.isChecked = true
                }
            }
        }
    }
}
