/*
 * Checks the profile form in order: avatar image path, then name, then birthday, and stops at the
 * first missing one with a toast. Only the name check also focuses its field. When all three are
 * present, it calls openImagePicker on the activity.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.EditText
import android.widget.Toast
import app.resource.ViewIds

internal class UserMessageSubmitAction(val setupHandler: UserMessageSetupHandler) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        val imagePath = setupHandler.activity.imagePath
        if (imagePath.isNullOrBlank()) {
            Toast.makeText(setupHandler.activity, "请上传头像", Toast.LENGTH_SHORT).show()
            return
        }

        val etName = setupHandler.activity.findViewById<EditText>(ViewIds.etNameView)
        val name = etName.text.toString()
        // isBlank treats a name made only of whitespace as missing.
        if(name.isBlank()) {
            Toast.makeText(setupHandler.activity, "请输入昵称", Toast.LENGTH_SHORT).show()
            setupHandler.activity.findViewById<EditText>(ViewIds.etNameView).requestFocus()
            return
        }

        val tvBirthday =  setupHandler.activity.findViewById<EditText>(ViewIds.etBirthdayView)
        val birthday = tvBirthday.text.toString()
        // The birthday is read as the text shown in the field, which BirthdayDateSetListener fills
        // in.
        if(birthday.isBlank()) {
            Toast.makeText(setupHandler.activity, "请选择生日", Toast.LENGTH_SHORT).show()
            return
        }

        // When all checks pass, the avatar is compressed and uploaded; the upload callback submits.
        setupHandler.activity.openImagePicker()
    }

}
