package com.zalmevex.zanzan.ui.me.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AlertDialog
import com.jakewharton.rxbinding2.internal.AnyToUnit as VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicActivity
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.me.changeShareTemplet
import com.zalmevex.zanzan.ui.me.MeRequester as MeViewModel
import com.zalmevex.zanzan.ui.me.data.model.InCome
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.CloseableDialog as IncomeSaveSuccessDialog
import com.zalmevex.zanzan.widget.ShareDialog
import kotlinx.android.synthetic.main.activity_in_come.*
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FilterOutputStream

class InComeActivity: BasicActivity(){

    private val viewModel: MeViewModel by lazy(CreateIncomeViewModelAction(this))
    val loadingDialog: AlertDialog by lazy(LoadingDialogFactory(this))
    val successDialog: IncomeSaveSuccessDialog by lazy(LoadingDialogFactory2(this))
    val userData: UserProfile by lazy(UserProfileProvider(this))
    val shareDialog: ShareDialog by lazy(RecommendDialogFactory(this))

    var state = 0
    var pendingText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_come)

        // Both requests start in onCreate and are tied to the activity's lifetime through
        // bindSubscribeUntilDestroy.
        observeUserProfile()
        observeIncome()

        // Each click and bus stream stays subscribed until the activity is destroyed.
        RxView.clicks(tvBackView).map(VoidToUnit).bindSubscribeUntilDestroy(BackClickSubscriber(this))
        RxView.clicks(btnShareView).map(VoidToUnit).bindSubscribeUntilDestroy(ExtraClickSubscriber(this))
        RxBus.observe(changeShareTemplet::class.java).bindSubscribeUntilDestroy(ShareInfoSubscriber(this))
        RxView.clicks(btnInviteView).map(VoidToUnit).bindSubscribeUntilDestroy(ShareLinkSubscriber(this))
    }

    /**
     * 获取收益情况
     */
    private fun observeUserProfile() {
        // The progress dialog shows on subscribe, and DismissProgressAction is passed to a() to
        // close it.
        viewModel.income
                .ioToUi()
                .doOnSubscribe(ShowProgressConsumer(this))
                .doFinally(DismissProgressAction(this))
                .bindSubscribeUntilDestroy(IncomeRequestBuilder(this)::buildIncomeRequest)
    }

    private fun observeIncome() {
        viewModel.optionList
                .ioToUi()
                .bindSubscribeUntilDestroy(RankingRequestBuilder(this)::buildRankingRequest)
    }

    fun requestWritePermission() {
        // Capturing and saving runs on the io thread; the result is delivered on the UI thread.
        Observable.create(SaveScreenshotSubscriber(this))
                .ioToUi()
                .doOnSubscribe(ShowDialogConsumer(this))
                .doFinally(DismissDialogAction(this))
                .bindSubscribeUntilDestroy(SaveImageSubscriber(this))
    }

    fun showIncome(income: InCome) {
        directIncomeMoneyView.text = income.FC_coin.toString()
        tvZanAmountView.text = income.praise_coin.toString()
        tvDirectBindAmountView.text = income.direct_coin.toString()
        tvIndirectBindAmountView.text = income.indirect_coin.toString()
        tipView.text = income.ratio_description
        tvAmountView.text = income.total
        // The total is shown with a yuan sign, for example "收益总计：¥12.5元".
        endAllMoneyView.text = "收益总计：\u00a5${income.total}元"
    }
    /**
     * 将滚动视图的全部内容绘制成图片
     */
    @Throws(Exception::class)
    fun captureScrollView(scrollView: NestedScrollView): Bitmap {
        // The height is the sum of all children, so content scrolled off screen is drawn too; the
        // width stays the view's own width.
        var h = 0
        val bitmap: Bitmap?
        for (i in 0 until scrollView.childCount) {
            h += scrollView.getChildAt(i).height
        }
        // ARGB_8888 uses four bytes per pixel, so 1080 by 5000 takes about 21.6 MB.
        bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.ARGB_8888)
        scrollView.draw(Canvas(bitmap))
        return bitmap
    }

    //保存图片代码
    @Throws(Exception::class)
    fun saveBitmap(src: Bitmap, filePath: String): Boolean{
        // An empty bitmap returns false before any file is created.
        if (isBitmapEmpty(src)){
            return false
        }
        // createNewFile does nothing if the file already exists; the stream below then overwrites
        // it.
        File(filePath).createNewFile()

        val outStream = File(filePath)

        val out: FilterOutputStream = BufferedOutputStream(FileOutputStream(outStream))
        // PNG is lossless, so the quality value 100 has no effect.
        val iswork = src.compress(Bitmap.CompressFormat.PNG, 100,out)
        if (!src.isRecycled){
            // The source bitmap is recycled after compressing, so callers must not draw it again.
            src.recycle()
        }
        out.close()
        return iswork
    }
    //判断bitmap对象是否为空
    private fun isBitmapEmpty(bm: Bitmap?): Boolean {
        // A bitmap with zero width or height counts as empty.
        return bm == null || bm.width == 0 || bm.height == 0
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, InComeActivity::class.java))
        }
    }
}
