/*
 * On status 1, shows the report success dialog; any other status shows the server message as a
 * toast.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse

internal class ReportResponseHandler(val parent:ReportRequestBinder){
    fun onResponse(response: BaseResponse<String>){
        if(response.status==1){
            // The listener is attached before show, so the dialog's action finishes the activity.
            parent.activity.reportSuccessDialog.setListener(DialogDismissFinishListener(this))
            parent.activity.reportSuccessDialog.show()
        }else{
            Toast.makeText(parent.activity, response.message,Toast.LENGTH_SHORT).show()
        }
    }
}
