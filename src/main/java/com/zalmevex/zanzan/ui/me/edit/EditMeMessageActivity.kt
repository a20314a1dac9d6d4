/*
 * Lets the user edit their own profile: nickname, birthday, sex, city, signature and up to six
 * photos. Each edit starts from a click or bus stream bound to the activity's lifetime and ends in
 * one of the submit methods, which call the repository with the cached access token. A picked
 * photo is compressed with Luban, uploaded through OssUploader, and its object key is written into
 * picArray. The whole array is then sent as JSON, so picArray is shared state that every photo
 * change rewrites.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import app.oss.upload.OssUploader
import timber.log.Timber
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.longClicks
import com.zaaach.citypicker.model.HotCity
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.DeviceUtils
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.DeleteImageDialog
import com.zalmevex.zanzan.widget.EditNameDialog
import com.zalmevex.zanzan.widget.EditSignatureDialog
import com.zalmevex.zanzan.widget.SquareImageView
import kotlinx.android.synthetic.main.activity_edit_me_message.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import top.zibin.luban.Luban

/**
 * Request code that onActivityResult matches before reading the picked image path.
 */
const val REQUEST_SELECT_IMAGE = 21

class EditMeMessageActivity : BasicContentActivity() {

    val user: UserProfile by lazy(UserProfileProvider(this))

    val editNameDialog by lazy(EditNameDialogFactory(this))
    val editSignDialog by lazy(EditSignatureDialogFactory(this))
    /**
     * Slot of picArray that PicUploadListener.onSuccess overwrites; it must hold a valid index (0
     * to 6) by then, because -1 would throw.
     */
    var itemIndex = -1
    var previousPic: String? = ""
    var imagePath = ""

    /**
     * Holds up to seven keys copied from pics_data, while viewArray has only six views; every
     * picture request sends all seven entries.
     */
    val picArray = arrayOfNulls<String>(7)
    var picIndex: Int = -1
    var deletedPic: String? = ""

    val viewArray: Array<SquareImageView> by lazy {
        arrayOf(
                userImg1, userImg2, userImg3
                , userImg4, userImg5, userImg6
        )
    }

    private val viewModel by lazy(UserRepositoryProvider(this))
    val loadingDialog: AlertDialog by lazy(AlertDialogFactory(this))
    val deleteDialog: DeleteImageDialog by lazy(ImageDialogProvider(this))

    override fun setupContentViewId(): Int {
        return R.layout.activity_edit_me_message
    }

    /**
     * Fills the views from the lazily provided profile. Birthday and signature are set only when
     * non-blank, so the layout's own text stays otherwise; region is asserted non-null and throws
     * if it is missing.
     */
    fun bindUserInfo() {

        nameView.text = user.nickname
        if (!user.birthday.isNullOrBlank()) {
            birthdayView.text = user.birthday

        }
        sexView.text = user.sex_name
        cityView.text = user.region!!.name
        if (!user.signature.isNullOrBlank()) {
            signVIew.text = user.signature
        }


        if (!user.pics.isNullOrEmpty()) {
            // Caps the photos drawn at the six views, e.g. eight pics shows the first six and
            // three shows three; blank entries leave their view untouched.
            val limit = if (user.pics!!.size > 6) {
                6
            } else {
                user.pics!!.size
            }

            (0 until limit).forEach {
                if (!user.pics!![it].isBlank()) {
                    // The URL is passed both as the image source and as the placeholder argument.
                    ImageLoader.loadWithMangePlaceholder(user.pics!![it], viewArray[it], user.pics!![it])
                }

            }

        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("编辑个人资料")
        // Runs before the click handlers are attached, so views show stored values first.
        bindUserInfo()

        //修改居住城市
        val cityBeans = ArrayList<HotCity>()
        // Five preset hot cities for the picker, each with a display name, a province and a code.
        cityBeans.add(HotCity("北京", "北京", "110100"))
        cityBeans.add(HotCity("上海", "上海", "310100"))
        cityBeans.add(HotCity("广州", "广东", "440100"))
        cityBeans.add(HotCity("深圳", "广东", "440300"))
        cityBeans.add(HotCity("杭州", "浙江", "330100"))
        linResidentCityView.clicks()
                .bindSubscribeUntilDestroy(CityPickerSubscriber(this, cityBeans))


        backView.clicks()
                .bindSubscribeUntilDestroy(FinishSubscriber(this))

        // Sex changes arrive as UserSexChangeEvent on RxBus rather than from a click callback in
        // this method.
        RxBus.observe<UserSexChangeEvent>()
                .bindSubscribeUntilDestroy(SexEventSubscriber(this))

        nameView.clicks()
                .bindSubscribeUntilDestroy(NicknameSubscriber(this))

        sexView.clicks()
                .bindSubscribeUntilDestroy(SexPickerSubscriber(this))


        // One Calendar is shared by every birthday-picker click.
        val calendar = Calendar.getInstance()
        //修改出生年月
        birthdayView.clicks()
                .bindSubscribeUntilDestroy(BirthdaySubscriber(this, calendar))
        //编辑签名
        signVIew.clicks()
                .bindSubscribeUntilDestroy(SignatureSubscriber(this))

        //修改个人照片
        if (!user.pics_data.isNullOrEmpty()) {
            Timber.d("=============")
            // Indices past picArray's seven slots are dropped.
            user.pics_data!!.indices.forEach {
                if (it < picArray.size) {
                    picArray[it] = user.pics_data!![it]
                }
            }
        }
        // The first slot has a click handler but no long-click delete handler.
        userImg1.clicks()
                .bindSubscribeUntilDestroy(AvatarSubscriber(this))

        userImg2.clicks()
                .bindSubscribeUntilDestroy(PickImageSlot1Subscriber(this))

        userImg3.clicks()
                .bindSubscribeUntilDestroy(PickImageSlot2Request(this))
        userImg4.clicks()
                .bindSubscribeUntilDestroy(PickImageSlot3Request(this))
        userImg5.clicks()
                .bindSubscribeUntilDestroy(PickImageSlot4Request(this))
        userImg6.clicks()
                .bindSubscribeUntilDestroy(PickImageSlot5Request(this))

        //长按已有照片的位置
        userImg2.longClicks()
                .filter(FilledPic1Filter(this))
                .bindSubscribeUntilDestroy(DeletePic1Subscriber(this))

        userImg3.longClicks()
                .filter(FilledPic2Filter(this))
                .bindSubscribeUntilDestroy(DeletePic2Subscriber(this))

        userImg4.longClicks()
                .filter(FilledPic3Filter(this))
                .bindSubscribeUntilDestroy(DeletePic3Subscriber(this))

        userImg5.longClicks()
                .filter(FilledPic4Filter(this))
                .bindSubscribeUntilDestroy(DeletePic4Subscriber(this))

        userImg6.longClicks()
                .filter(FilledPic5Filter(this))
                .bindSubscribeUntilDestroy(DeletePic5Subscriber(this))


    }


    //处理成功后写入当前照片位并提交照片列表
    inner class PicUploadListener : OssUploader.UploadCallback {
        val activity: EditMeMessageActivity get() = this@EditMeMessageActivity
        override fun onProgress(index: Int, current: Long, total: Long) {


        }

        /**
         * index is ignored; the slot comes from itemIndex. The old key is kept in previousPic
         * before the new object key replaces it, then the full array is submitted.
         */
        override fun onSuccess(index: Int, localFilePath: String?, objectKey: String?) {
            previousPic = picArray[itemIndex]
            picArray[itemIndex] = objectKey
            uploadPics(picArray)
        }

        override fun onFailure(index: Int) {
            // The callback may run off the UI thread, so failure handling is posted to it.
            runOnUiThread(UploadFailureRunnable(this))
        }
    }


    /**
     * Despite the name, this compresses the chosen file rather than opening a picker: Luban loads
     * imagePath, skips compressing files under 100 KB, writes into the app directory, and runs
     * only paths that NonGifPathFilter accepts. Results go to LubanCompressListener.
     */
    fun openImagePicker() {
        val builder = Luban.with(this)
        builder.load(imagePath)
        builder.ignoreBy(100)

        builder.setTargetDir(DeviceUtils.getAppDir())
        builder.filter(NonGifPathFilter)
        builder.setCompressListener(LubanCompressListener(this))
        builder.launch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SELECT_IMAGE -> {
                    // A missing intent or extra becomes "", which skips compression.
                    imagePath = data?.getStringExtra("image_Path") ?: ""
                    if (!imagePath.isNullOrBlank()) {
                        openImagePicker()
                    }

                }
            }
        }


    }


    /**
     * Subtracts whole years from the current moment, e.g. 18 gives the same time of day 18 years
     * ago.
     */
    fun getDateYearsAgo(years: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -years)
        return calendar.time
    }


    /**
     * Returns completed years since a yyyy-MM-dd birthday. A future birthday or unparsable text
     * yields 0.
     */
    fun getAgeFromBirthTime(birthdayStr: String): Int {
        var age = 0
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val birthDay = dateFormat.parse(birthdayStr)
            val now = Calendar.getInstance()
            now.time = Date()
            val birth = Calendar.getInstance()
            birth.time = birthDay

            if (!birth.after(now)) {
                // Example: a birth year 20 years back gives 20; if today's day-of-year is 60 and
                // the birth day-of-year is 130, the birthday has not come yet and the result is
                // 19.
                age = now[Calendar.YEAR] - birth[Calendar.YEAR]
                val yearNow = now[Calendar.DAY_OF_YEAR]
                val yearBirth = birth[Calendar.DAY_OF_YEAR]

                // Before this year's birthday, the last year is not yet full.
                if (yearNow < yearBirth) {
                    age--
                }
            }
        } catch (e: Exception) {
            //解析失败时返回0
        }

        return age


    }

    /**
     * Each submit method follows one pattern: cached token, I/O then UI threading, progress shown
     * on subscribe, hidden in doFinally (which runs on success, error or disposal), and a result
     * handler bound to the activity's lifetime.
     */
    fun submitBirthday(date: String) {
        viewModel.updateBirthday(UserCache.loadAccessToken(this).access_token, date)
                .ioToUi()
                .doOnSubscribe(ShowSaveProgressConsumer(this))
                .doFinally(DismissSaveProgressAction(this))
                .bindSubscribeUntilDestroy(BirthdayUpdateRequest(this, date))

    }

    fun submitNickname(nickname: String) {
        viewModel.updateName(UserCache.loadAccessToken(this).access_token, nickname)
                .ioToUi()
                .doOnSubscribe(ProgressShowConsumer(this))
                .doFinally(DismissSaveDialogAction(this))
                .bindSubscribeUntilDestroy(NicknameUpdateBlock(this, nickname))
    }

    fun submitSignature(signature: String) {
        viewModel.submitSign(UserCache.loadAccessToken(this).access_token, signature)
                .ioToUi()
                .doOnSubscribe(ShowLoadingConsumer(this))
                .doFinally(DismissLoadingAction(this))
                .bindSubscribeUntilDestroy(SignatureUpdateBlock(this, signature))
    }


    fun submitCity(cityCode: String, cityName: String) {
        // Only the code is sent to the server; the name is passed on to the result handler.
        viewModel.updateAddress(UserCache.loadAccessToken(this).access_token, cityCode)
                .ioToUi()
                .doOnSubscribe(ShowUploadProgressConsumer(this))
                .doFinally(DismissUploadProgressAction(this))
                .bindSubscribeUntilDestroy(CityUpdateRequest(this, cityName, cityCode))

    }

    /**
     * Sends the whole picArray as JSON, with empty slots written as null. Its doFinally and result
     * handler serve the upload path, unlike savePics.
     */
    private fun uploadPics(pics: Array<String?>) {
        Timber.d(Gson().toJson(pics))
        viewModel.uploadPictures(UserCache.loadAccessToken(this).access_token, Gson().toJson(pics))
                .ioToUi()
                .doFinally(DismissProgressAction(this))
                .bindSubscribeUntilDestroy(ProfileUpdateBlock(this))
    }

    /**
     * Same request as uploadPics, but its finish action and result handler serve photo deletion.
     */
    fun savePics(pics: Array<String?>) {
        Timber.d(Gson().toJson(pics))
        viewModel.uploadPictures(UserCache.loadAccessToken(this).access_token, Gson().toJson(pics))
                .ioToUi()
                .doFinally(DismissDeleteProgressAction(this))
                .bindSubscribeUntilDestroy(DeleteImageRequest(this))
    }

    companion object Launcher {
        /**
         * Starts the screen without extras; profile data comes from UserProfileProvider on first
         * use.
         */
        fun launch(context: Context) {
            val intent = Intent(context, EditMeMessageActivity::class.java)
            context.startActivity(intent)
        }

    }


}
