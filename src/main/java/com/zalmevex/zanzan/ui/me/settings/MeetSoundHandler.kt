/*
 * Sets MeetSoundToggleAction as the Boolean observer's next-value callback, so each emitted
 * checked state reaches MessageTipActivity's settings.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class MeetSoundHandler(val activity: MessageTipActivity) : (CallbackObserver<Boolean>) -> Unit {
    override operator fun invoke(observer: CallbackObserver<Boolean>) = observer.setOnNext(MeetSoundToggleAction(this))
}
