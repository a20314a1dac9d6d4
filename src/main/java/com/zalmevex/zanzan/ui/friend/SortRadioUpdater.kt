package com.zalmevex.zanzan.ui.friend

/**
 * Restores the radio buttons to the last confirmed meetRequest when the popup closes without
 * confirming.
 */
class SortRadioUpdater2(private val subscriber: SortRadioSubscriber)
    : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        // update every radio button according to current meetRequest settings
        subscriber.activity.sortPopup!!.dismiss()
        // Each group is reset only when the pending value differs; with equal values its buttons
        // are left as they are.
        if (subscriber.activity.meetRequest.sort_meetNum != subscriber.activity.zanSort) {
            // A stored value outside 0 to 2 checks no button.
            when (subscriber.activity.meetRequest.sort_meetNum) {
                0 -> {
                    subscriber.countAll.element.isChecked = true
                }

                1 -> {
                    subscriber.countUp.element.isChecked = true
                }

                2 -> {
                    subscriber.countDown.element.isChecked = true
                }
            }
        }
        // sort_praiseNum pairs with typeSort but is shown on the zan buttons, matching how
        // SortConfirmAction stores it.
        if (subscriber.activity.meetRequest.sort_praiseNum != subscriber.activity.typeSort) {
            when (subscriber.activity.meetRequest.sort_praiseNum) {
                0 -> {
                    subscriber.zanAll.element.isChecked = true
                }

                1 -> {
                    subscriber.zanUp.element.isChecked = true
                }

                2 -> {
                    subscriber.zanDown.element.isChecked = true
                }
            }
        }
        if (subscriber.activity.meetRequest.sort_meetTime != subscriber.activity.timeSort) {
            when (subscriber.activity.meetRequest.sort_meetTime) {
                0 -> {
                    subscriber.timeAll.element.isChecked = true
                }

                1 -> {
                    subscriber.timeUp.element.isChecked = true
                }

                2 -> {
                    subscriber.timeDown.element.isChecked = true
                }
            }
        }
        // praise pairs with countSort and is shown on the type buttons.
        if (subscriber.activity.meetRequest.praise != subscriber.activity.countSort) {
            when (subscriber.activity.meetRequest.praise) {
                0 -> {
                    subscriber.typeAll.element.isChecked = true
                }
                1 -> {
                    subscriber.typeMe.element.isChecked = true
                }
                2 -> {
                    subscriber.typeYou.element.isChecked = true
                }
            }
        }
    }
}
