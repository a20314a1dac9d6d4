/*
 * Asks a user for their sex and saves it. Man is preselected on creation, and the next button's
 * handler drives the save through updateSex. A shared loading dialog is shown and hidden around
 * the request, and SexSaveAction receives the outcome along with the chosen value. The TYPE extra,
 * 0 by default, tells later code which flow opened the screen.
 */
package com.zalmevex.zanzan.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi
import kotlinx.android.synthetic.main.activity_user_sex.*

class UserSexActivity : BasicContentActivity() {

    companion object {
        fun start(context: Context, type: Int = 0) {
            val intent = Intent(context, UserSexActivity::class.java)
                    .apply {
                        putExtra("TYPE", type)
                    }
            context.startActivity(intent)
        }
    }

    // Missing intent or missing extra gives 0, the same as the start() default.
    val type by lazy { intent?.getIntExtra("TYPE", 0) ?: 0 }

    private val viewModel: LoginRepository by lazy(UserSexRepositoryProvider(this))

    val loadingDialog: AlertDialog by lazy {
        AlertDialog.Builder(this, R.style.custom_dialog_theme)
                .setView(R.layout.dialog_loading)
                .setCancelable(false)
                .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preselecting man means a value is already chosen when the next button is pressed.
        rbMan.isChecked = true
        btnSexNextView.clicks().bindSubscribeUntilDestroy(UserSexNextBlock(this))
        getBackView().clicks().bindSubscribeUntilDestroy(UserSexBackSubscriber(this))
    }

    override fun setupContentViewId() = R.layout.activity_user_sex

    // On success, type 0 goes on to the profile screen and type 1 reports the new sex.
    fun updateSex(sex: Int) {
        val entity = UserCache.loadAccessToken(this)

        // The chosen sex is passed to SexSaveAction as well, so the success handler has it without
        // reading the response.
        viewModel.updateSex(entity.access_token, sex)
                .ioToUi()
                .doOnSubscribe(ShowDialogConsumer(this))
                .doFinally(UserSexDismissAction(this))
                .bindSubscribeUntilDestroy(SexSaveAction(this, sex))
    }
}
