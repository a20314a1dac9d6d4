package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.ui.me.data.model.PravitySet
import com.zalmevex.zanzan.ui.me.data.model.phonebook
import com.zalmevex.zanzan.util.PreferenceDelegate
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.LoadingDialogHelper
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_setting.*

class PravitySettingActivity : BasicContentActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PravitySettingActivity::class.java))
        }
    }

    private val gson: Gson by lazy { Gson() }
    // Read once on first access. An empty stored string makes Gson return null, so a fresh
    // PravitySet with its defaults is used.
    private val pravitySet: PravitySet by lazy {
        val msgJson by PreferenceDelegate(this, "sp_pravity_set", "")
        gson.fromJson(msgJson, PravitySet::class.java) ?: PravitySet()
    }
    private val viewModel: MeRequester by lazy { MeRequester(ZanZanApplication.from(this).meRepository, UserCache.loadAccessToken(this).access_token) }
    private val loadingDialog: AlertDialog by lazy { LoadingDialogHelper.createLoadingDialog(this) }
    override fun setupContentViewId(): Int = R.layout.activity_setting
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("遇到和隐私设置")
        bindSubscribeUntilDestroy(getBackView().clicks()) {
            onNext {
                finish()
            }
        }
        bindSubscribeUntilDestroy(cgAddrView.clicks()) {
            onNext {
                ManagerAddrActivity.start(this@PravitySettingActivity)
            }
        }

        // Views are set from the saved state before the change streams are bound. checkedChanges
        // emits the current state on subscribe, so the first emission only writes back the saved
        // value.
        refreshViews()
        bindSubscribeUntilDestroy(meetAgeYesView.checkedChanges()) {
            onNext {
                pravitySet.meetAge = it
                saveSettings()
            }
        }
        bindSubscribeUntilDestroy(meetStausYesView.checkedChanges()) {
            onNext {
                pravitySet.meetStatus = it
                saveSettings()
            }
        }

        // This listens to clicks, not checkedChanges. By the time it fires, the switch already
        // shows its new state, and that state is read below.
        bindSubscribeUntilDestroy(banContactView.clicks()) {
            onNext {
                // Permission is requested for both turning the option on and off. If it is
                // refused, the switch goes back to the stored value and nothing is saved.
                requestPermissionThen(86, Manifest.permission.READ_CONTACTS) {
                    if (it) {
                        // Turning it on reads and uploads the contacts first. Saving then happens
                        // in uploadContacts once the upload emits.
                        if (banContactView.isChecked) {
                            loadContacts()
                        } else {
                            pravitySet.banContact = banContactView.isChecked
                            saveSettings()
                        }
                    } else {
                        banContactView.isChecked = pravitySet.banContact
                    }
                }
            }
        }
    }

    // Assigning to the delegated property is what writes the JSON to preferences. The whole
    // PravitySet is serialized on every change.
    fun saveSettings() {
        var msgJson by PreferenceDelegate(this, "sp_pravity_set", "")
        msgJson = gson.toJson(pravitySet)
    }

    // Only the view matching the stored flag is checked. The "yes" and "no" views are never both
    // set here.
    fun refreshViews() {
        val meetAge = if (pravitySet.meetAge) meetAgeYesView
        else meetAgeNoView
        meetAge.isChecked = true
        banContactView.isChecked = pravitySet.banContact

        val meetStatus = if (pravitySet.meetStatus) meetStausYesView
        else meetStausNoView
        meetStatus.isChecked = true
    }


    // The loading dialog is shown on subscribe and dismissed in doFinally, so it closes on
    // success, error or disposal.
    private fun uploadContacts(contacts: ArrayList<phonebook>) {
        val observable = viewModel.uploadPhoneBook(contacts)
                .ioToUi()
                .doOnSubscribe { loadingDialog.show() }
                .doFinally { loadingDialog.dismiss() }
        bindSubscribeUntilDestroy(observable) {
            onNext {
                pravitySet.banContact = banContactView.isChecked
                saveSettings()
            }
        }
    }

    // Runs one data query per raw contact. Each contact gets the last name row seen, and every
    // phone number is appended with a trailing comma, e.g. "123,456,".
    private fun readContacts(): ArrayList<phonebook> {
        val url = Uri.parse("content://com.android.contacts/raw_contacts")
        val data = Uri.parse("content://com.android.contacts/data")
        val contacts = ArrayList<phonebook>()
        val cursor = contentResolver.query(url, arrayOf("contact_id"), null, null, null)
        cursor?.let {
            cursor.apply {
                while (moveToNext()) {
                    val contactId = getString(0)
                    val request = contentResolver.query(data, arrayOf("data1", "mimetype"), "contact_id=?", arrayOf(contactId), null)
                    // A contact is added only when its data query returns a cursor, even if that
                    // cursor has no rows.
                    if (request != null) {
                        val contact = phonebook()
                        val phoneStr: StringBuffer = StringBuffer()
                        while (request.moveToNext()) {
                            val type = request.getString(1)
                            if ("vnd.android.cursor.item/phone_v2" == type) {
                                val phone = request.getString(0)
                                phoneStr.append("$phone,")
                                contact.phone = phoneStr.toString()
                            } else if ("vnd.android.cursor.item/name" == type) {
                                val name = request.getString(0)
                                contact.name = name
                            }
                        }
                        contacts.add(contact)
                        // Each per-contact cursor is closed before the next raw contact is read.
                        request.close()
                    }
                }
                close()
            }
        }

        return contacts
    }

    private fun loadContacts() {
        // The contacts are read inside the subscription, so the query runs on whatever thread
        // ioToUi subscribes on, not at creation time.
        val observable = Observable.create<ArrayList<phonebook>> {
            val contacts = readContacts()
            it.onNext(contacts)

        }.ioToUi()
                .doOnSubscribe { loadingDialog.show() }
                .doFinally { loadingDialog.dismiss() }
        bindSubscribeUntilDestroy(observable) {
            onNext {
                uploadContacts(it)
            }
        }
    }
}
