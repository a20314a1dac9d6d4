/*
 * Opens the share dialog when the profile has non-empty recommend text; otherwise shows a short
 * toast.
 */
package com.zalmevex.zanzan.ui.me

import android.widget.Toast

internal class ShareRecommendAction(private val owner: ShareRecommendCallback) : ((Unit) -> Unit){
    override fun invoke(p1: Unit) {
        if(owner.activity.userProfile?.recommend != null && owner.activity.userProfile!!.recommend!!.text != null && owner.activity.userProfile!!.recommend!!.text.isNotEmpty()){
            // Reapplies the stored position so the dialog opens on the last chosen entry.
            owner.activity.shareDialog.setSelectedIndex(owner.activity.position)
            owner.activity.shareDialog.show()
        }else{
            Toast.makeText(owner.activity, "分享错误", Toast.LENGTH_SHORT).show()
        }
    }
}
