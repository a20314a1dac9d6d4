/*
 * Settings screen for meeting and private-message alerts, with one sound switch and one vibration
 * switch for each. On Android O and later, each switch starts from the live notification channel
 * and writes that state back into the MessageTipSet. Below O, or when the channel lookup fails, it
 * starts from the stored set. After the switches are set, their change streams go to one handler
 * class each. saveMessageTip writes the whole set to preferences as JSON.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.widget.Switch
import app.resource.ViewIds
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.me.data.model.MessageTipSet
import com.zalmevex.zanzan.util.PreferenceDelegate

class MessageTipActivity : BasicContentActivity() {
    /**
     * A single Gson instance, created on first save and reused for later ones.
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * Created once on first access by MessageTipSetProvider. The sync methods and saveMessageTip
     * all use this one instance, and it also supplies the channel ids.
     */
    val msg: MessageTipSet by lazy(MessageTipSetProvider(this))

    /**
     * Looked up once on first access; it is only read on Android O and later, inside the sync
     * methods.
     */
    val manager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun setupContentViewId(): Int = R.layout.activity_message_tip

    fun saveMessageTip() {
        // Assigning to this delegated local passes the JSON of msg to PreferenceDelegate under the
        // key "sp_message_tip", whose default is an empty string.
        var msgJson: String by PreferenceDelegate(this, "sp_message_tip", "")
        msgJson = gson.toJson(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("消息提醒")

        // Back-button clicks go to MessageTipBackHandler, and the subscription ends when the
        // activity is destroyed.
        bindSubscribeUntilDestroy(backView.clicks(), MessageTipBackHandler(this))

        // 初始化 Switch 开关
        refreshSwitches(msg)

        // 会议提醒声音
        bindSubscribeUntilDestroy(
            findViewById<Switch>(ViewIds.meetSoundSwitch).checkedChanges().skipInitialValue(),
            MeetSoundHandler(this)
        )

        // 会议提醒震动
        bindSubscribeUntilDestroy(
            findViewById<Switch>(ViewIds.meetShakeSwitch).checkedChanges().skipInitialValue(),
            MeetShakeSubscriber(this)
        )

        // 私信提醒声音
        bindSubscribeUntilDestroy(
            findViewById<Switch>(ViewIds.msgSoundSwitch).checkedChanges().skipInitialValue(),
            MsgSoundSubscriber(this)
        )

        // 私信提醒震动
        bindSubscribeUntilDestroy(
            findViewById<Switch>(ViewIds.msgShakeSwitch).checkedChanges().skipInitialValue(),
            MsgShakeSubscriber(this)
        )
    }

    /**
     * Sets each switch from the channel state before the change listeners are bound in onCreate;
     * those skip the state set here and take only the user's changes.
     */
    fun refreshSwitches(messageTipSet: MessageTipSet) {
        // Each sync call also writes the channel state into the given set, so after this the set
        // matches what the switches show.
        findViewById<Switch>(ViewIds.meetSoundSwitch).isChecked = syncMeetSound(messageTipSet)
        findViewById<Switch>(ViewIds.meetShakeSwitch).isChecked = syncMeetShake(messageTipSet)

        findViewById<Switch>(ViewIds.msgSoundSwitch).isChecked = syncMsgSound(messageTipSet)
        findViewById<Switch>(ViewIds.msgShakeSwitch).isChecked = syncMsgShake(messageTipSet)
    }

    /**
     * On Android O and later, sound counts as on when the meeting channel has a sound URI. If the
     * channel does not exist, the lookup returns null and the dereference throws. The empty catch
     * swallows that, and the stored value is returned unchanged. Below O, the stored value is
     * returned as is.
     */
    fun syncMeetSound(messageTipSet: MessageTipSet): Boolean {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The channel id always comes from msg, whichever set is passed in.
                val channel = manager.getNotificationChannel(msg.meetChannelId)
                messageTipSet.meetSound = channel.sound != null
            } catch (e: Exception) {
            }
        }

        return messageTipSet.meetSound
    }

    /**
     * Same flow as syncMeetSound, but it uses the meeting channel's shouldVibrate() for the
     * vibration flag.
     */
    fun syncMeetShake(messageTipSet: MessageTipSet): Boolean {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            try {
                messageTipSet.meetShake = manager.getNotificationChannel(msg.meetChannelId).shouldVibrate()
            } catch (e: Exception) {
            }
        }

        return messageTipSet.meetShake
    }

    /**
     * Same flow as syncMeetSound, but for the private-message channel: a non-null sound URI means
     * sound is on.
     */
    fun syncMsgSound(messageTipSet: MessageTipSet): Boolean {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val channel = manager.getNotificationChannel(msg.msgChannelId)
                messageTipSet.msgSound = channel.sound != null
            } catch (e: Exception) {
            }
        }

        return messageTipSet.msgSound
    }

    /**
     * Same flow again for the private-message channel, taking the vibration flag from
     * shouldVibrate().
     */
    fun syncMsgShake(messageTipSet: MessageTipSet): Boolean {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            try {
                messageTipSet.msgShake =
                        manager.getNotificationChannel(msg.msgChannelId).shouldVibrate()
            } catch (e: Exception) {
            }
        }

        return messageTipSet.msgShake
    }


    companion object {
        /**
         * Starts the screen with a plain intent and no extras, since all of its state comes from
         * preferences and notification channels.
         */
        fun start(context: Context) {
            val intent = Intent(context, MessageTipActivity::class.java)
            context.startActivity(intent)
        }
    }
}
