/*
 * Shows the user's income summary and ranking and can turn the scrolled content into a saved PNG.
 * onCreate starts two requests from a lazily built MeRequester and routes the back, share and
 * invite clicks plus an RxBus template-change event to helper subscriber objects. Those helpers
 * call back into the public members: showIncome fills the views, requestWritePermission runs the
 * screenshot-save stream, and captureScrollView with saveBitmap render and write the image. The
 * templateIndex and savedImagePath vars are exposed for the helpers, and this class never writes
 * them itself.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AlertDialog
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicActivity
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.me.changeShareTemplet
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.ui.me.data.model.InCome
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.CloseableDialog
import com.zalmevex.zanzan.widget.ShareDialog
import kotlinx.android.synthetic.main.activity_in_come.*
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FilterOutputStream

class InComeActivity: BasicActivity(){

    /**
     * The requester is created on first access, which is the observeIncome call in onCreate, so
     * the access token is read at that point.
     */
    private val viewModel: MeRequester by lazy(CreateIncomeViewModelAction(this))
    /**
     * Each dialog and the profile are built only when first read, and every factory receives this
     * activity.
     */
    val loadingDialog: AlertDialog by lazy(LoadingDialogFactory(this))
    val successDialog: CloseableDialog by lazy(SuccessDialogFactory(this))
    val userData: UserProfile by lazy(UserProfileProvider(this))
    val shareDialog: ShareDialog by lazy(RecommendDialogFactory(this))

    var templateIndex = 0
    var savedImagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_come)

        // Both requests start at creation, but only the income request shows a progress dialog.
        observeIncome()
        observeRanking()

        // map(AnyToUnit) turns click events into Unit so that the subscribers can be typed on
        // Unit.
        RxView.clicks(tvBackView).map(AnyToUnit).bindSubscribeUntilDestroy(BackClickSubscriber(this))
        RxView.clicks(btnShareView).map(AnyToUnit).bindSubscribeUntilDestroy(ExtraClickSubscriber(this))
        RxBus.observe(changeShareTemplet::class.java).bindSubscribeUntilDestroy(ShareInfoSubscriber(this))
        RxView.clicks(btnInviteView).map(AnyToUnit).bindSubscribeUntilDestroy(ShareLinkSubscriber(this))
    }

    /**
     * 获取收益情况
     */
    private fun observeIncome() {
        // The progress dialog shows on subscribe, and DismissProgressAction closes it.
        viewModel.income
                .ioToUi()
                .doOnSubscribe(ShowProgressConsumer(this))
                .doFinally(DismissProgressAction(this))
                .bindSubscribeUntilDestroy(IncomeRequestBuilder(this)::buildIncomeRequest)
    }

    /**
     * The option list loads without any dialog, and its results go to RankingRequestBuilder.
     */
    private fun observeRanking() {
        viewModel.optionList
                .ioToUi()
                .bindSubscribeUntilDestroy(RankingRequestBuilder(this)::buildRankingRequest)
    }

    fun requestWritePermission() {
        // Wraps SaveScreenshotSubscriber in an Observable, shows a dialog on subscribe and hides
        // it in doFinally, which runs after completion, error or disposal.
        Observable.create(SaveScreenshotSubscriber(this))
                .ioToUi()
                .doOnSubscribe(ShowDialogConsumer(this))
                .doFinally(DismissDialogAction(this))
                .bindSubscribeUntilDestroy(SaveImageSubscriber(this))
    }

    fun showIncome(income: InCome) {
        // The coin fields are converted with toString, while total is already text and appears
        // twice: once bare and once inside the summary line.
        directIncomeMoneyView.text = income.FC_coin.toString()
        tvZanAmountView.text = income.praise_coin.toString()
        tvDirectBindAmountView.text = income.direct_coin.toString()
        tvIndirectBindAmountView.text = income.indirect_coin.toString()
        tipView.text = income.ratio_description
        tvAmountView.text = income.total
        endAllMoneyView.text = "收益总计：\u00a5${income.total}元"
    }
    /**
     * 将滚动视图的全部内容绘制成图片
     */
    @Throws(Exception::class)
    fun captureScrollView(scrollView: NestedScrollView): Bitmap {
        // The height is the sum of all child heights rather than the view's own height, so content
        // scrolled out of view is included. For example, children of 800 and 1200 px give a bitmap
        // 2000 px tall at the view's width.
        var h = 0
        val bitmap: Bitmap?
        for (i in 0 until scrollView.childCount) {
            h += scrollView.getChildAt(i).height
        }
        // createBitmap throws IllegalArgumentException when the width or the summed height is 0,
        // for example before layout or when there are no children.
        bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.ARGB_8888)
        // draw renders the whole hierarchy from the top of the content onto the bitmap's canvas.
        scrollView.draw(Canvas(bitmap))
        return bitmap
    }

    //保存图片代码
    @Throws(Exception::class)
    fun saveBitmap(src: Bitmap, filePath: String): Boolean{
        // An empty bitmap returns false before any file is touched.
        if (isBitmapEmpty(src)){
            return false
        }
        // createNewFile just returns false if the file already exists, and FileOutputStream then
        // overwrites its contents.
        File(filePath).createNewFile()

        val file = File(filePath)

        val out: FilterOutputStream = BufferedOutputStream(FileOutputStream(file))
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        val saved = src.compress(Bitmap.CompressFormat.PNG, 100,out)
        // The source bitmap is recycled here, so callers must not draw or reuse it after
        // saveBitmap returns.
        if (!src.isRecycled){
            src.recycle()
        }
        // Closing flushes the buffered stream, and the file is only complete after this call.
        out.close()
        return saved
    }
    //判断bitmap对象是否为空
    private fun isBitmapEmpty(bm: Bitmap?): Boolean {
        // A null bitmap or one with a zero width or height counts as empty.
        return bm == null || bm.width == 0 || bm.height == 0
    }

    companion object {
        /**
         * No extras are passed, so all the data shown comes from the requests started in onCreate.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, InComeActivity::class.java))
        }
    }
}
