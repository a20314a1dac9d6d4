/*
 * Home screen that drives a radar view from three sources: location fixes, accelerometer and
 * magnetic readings, and a timer. onResume loads the privacy settings, starts location and
 * registers both sensor listeners; onPause stops them again and sets paused. Location fixes give
 * the radar its coordinates and set locationReady. Each sensor event recomputes pitch and azimuth:
 * pitch switches the radar between mode 1 and mode 0 and may trigger a nearby-user fetch, while
 * azimuth rotates the compass. The timer fetches again only while not paused, located and
 * searchable.
 */
package com.zalmevex.zanzan.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.resource.ViewIds
import app.config.AppConfig
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicActivity
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.friend.LookListActivity
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.me.changeShareTemplet
import com.zalmevex.zanzan.ui.me.data.model.PravitySet
import com.zalmevex.zanzan.ui.user.UserApiClient
import com.zalmevex.zanzan.ui.user.UserCenterActivity
import com.zalmevex.zanzan.util.LocationHelper
import com.zalmevex.zanzan.util.PreferenceDelegate
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.util.observeUi
import com.zalmevex.zanzan.widget.HomeNoMeetDialog
import com.zalmevex.zanzan.widget.MainRadarView
import com.zalmevex.zanzan.widget.ShareDialog
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import io.reactivex.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 首页：雷达与罗盘传感器
 */
class HomeActivity : BasicActivity() {

    /**
     * Time of the last handled compass update, used to throttle onCompassChanged to one pass per
     * 500 ms; it starts at construction, so readings in the first 500 ms after creation are
     * dropped.
     */
    private var lastRadarUpdate = System.currentTimeMillis()
    /**
     * Replaced from preferences on each onResume; onCompassChanged writes the radar mode (0 or 1)
     * into level, and the set is sent with every mainData request.
     */
    private var pravitySet = PravitySet()
    private val viewModel by lazy(MeRequesterFactory(this))
    /**
     * Copied from pravitySet.meetStatus on resume; while false, timer ticks are filtered out, mode
     * switches fetch nothing and the tip view is not toggled.
     */
    var meetStatus = true
    //定位完成
    var locationReady = false
    //是否已暂停
    var paused = false

    /**
     * Refreshed from the message service's total unread count on every onResume.
     */
    var unreadCount = 0

    //用户信息
    val userData by lazy(UserProfileProvider(this))

    //传感器-方位角
    private lateinit var mSensorManager: SensorManager

    // Null on a device without the sensor; registering it is then refused and the compass stays still.
    private var mOrientationSensor: Sensor? = null//加速度
    private var mMagneticSensor: Sensor? = null//磁场

    /**
     * Recreated on each onResume and unregistered in onPause, which the activity lifecycle always
     * runs after onResume. Both instances handle either sensor type by checking the event's
     * sensor.
     */
    private lateinit var mOrientationListener: OrientationListener
    private lateinit var mMagneticListener: OrientationListener

    //传感器数值
    private var gravity = FloatArray(3)
    /**
     * Latest raw readings, replaced wholesale by each event's values with no smoothing;
     * updateCompass reads both on every event.
     */
    private var geomagnetic = FloatArray(3)

    /**
     * One instance for the activity's lifetime: handed to startLocation on every resume and
     * unregistered only in onDestroy.
     */
    private var locationListener = LocationCallback()

    //上一次的雷达模式
    var lastMode: Int = 0
    // The share template chosen last, which the invite reopens on.
    var shareIndex: Int = 0

    //拒绝搜索弹框
    val noMeetDialog by lazy(NoMeetDialogFactory(this))

    //新朋友到来
    val newFriendDialog by lazy(NoticeDialogFactory(this))

    //分享朋友
    val shareDialog by lazy(ShareDialogFactory(this))

    /**
     * Must run before onResume or onPause touch mSensorManager, which is lateinit; onCreate calls
     * it first.
     */
    fun initSensors() {
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        //加速度传感器
        mOrientationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        //磁场传感器
        mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        statusBarOpenDarkSwith(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        initSensors()

        bindSubscribeUntilDestroy(findViewById<TextView>(ViewIds.tvSettingView).clicks(), FriendItemConfigurer(this))

        bindSubscribeUntilDestroy(findViewById<TextView>(ViewIds.tvMeView).clicks(), MeItemConfigurer(this))

        //排行榜
        bindSubscribeUntilDestroy(findViewById<TextView>(ViewIds.tvRankingView).clicks(), LeaderboardItemConfigurer(this))

        //赚钱
        bindSubscribeUntilDestroy(findViewById<TextView>(ViewIds.tvMakeMoneyView).clicks(), MakeMoneyItemConfigurer(this))

        //雷达点击
        findViewById<MainRadarView>(ViewIds.mainRadarView).setOnRadarClickListener(RadarClickListener())

        //间隔扫描数据
        val intervalRx =
            Observable.interval(AppConfig.refreshInterval, TimeUnit.SECONDS)
                .observeUi()
                .filter { !paused && locationReady && meetStatus }

        // Every AppConfig.refreshInterval seconds, after the filter passes, fetches users around
        // the radar's stored coordinates, then records the radar's mode if it changed since the
        // last tick.
        bindSubscribeToLifecycle(intervalRx) {
            //更新自己的位置信息
            fetchNearbyUsers(
                findViewById<MainRadarView>(ViewIds.mainRadarView).getMyLat(),
                findViewById<MainRadarView>(ViewIds.mainRadarView).getMyLng()
            )
            // lastMode only follows the radar's mode here, once per tick that gets past the
            // filter.
            if (findViewById<MainRadarView>(ViewIds.mainRadarView).getMode() != lastMode) {
                lastMode = findViewById<MainRadarView>(ViewIds.mainRadarView).getMode()
                if (!meetStatus) {
                    findViewById<MainRadarView>(ViewIds.mainRadarView).startScan()
                }
            }
        }

        //分享到会话
        bindSubscribeUntilDestroy(RxBus.observe(changeShareTemplet::class.java), ShareResultSubscriber(this))

        // User update events reach UserUpdateSubscriber until the activity is destroyed.
        bindSubscribeUntilDestroy(RxBus.observe(UpdateUserEvent::class.java), UserUpdateSubscriber(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location updates are already stopped in onPause; here the listener itself is detached
        // from the shared LocationHelper.
        LocationHelper.getInstance().unregisterListener(locationListener)
    }

    /**
     * Stops location and scanning, sets paused so timer ticks and compass-triggered fetches are
     * skipped, and detaches both sensor listeners.
     */
    override fun onPause() {
        super.onPause()
        LocationHelper.getInstance().stopLocation()
        findViewById<MainRadarView>(ViewIds.mainRadarView).stopScan()
        paused = true
        //注销传感器监听
        mSensorManager.unregisterListener(mOrientationListener)
        mSensorManager.unregisterListener(mMagneticListener)
    }

    /**
     * Privacy settings are loaded first so that meetStatus is known before scanning starts and
     * before the refused-search request below.
     */
    override fun onResume() {
        super.onResume()
        //是否拒绝别人搜索我
        pravitySet = loadPravitySet()

        meetStatus = pravitySet.meetStatus
        paused = false

        unreadCount =
            NIMClient.getService(MsgService::class.java).getTotalUnreadCount()

        if (meetStatus) {
            findViewById<MainRadarView>(ViewIds.mainRadarView).startScan()
        }

        //拒绝被搜索的状态
        if (!meetStatus) {
            // With searching refused, the tip shows home_text_tip2 and one mainData request is
            // sent with the current coordinates and privacy set; NoOpSubscriber discards its
            // result.
            findViewById<TextView>(ViewIds.tipView).text = resources.getString(R.string.home_text_tip2)
            bindSubscribeUntilDestroy(
                viewModel.mainData(
                    findViewById<MainRadarView>(ViewIds.mainRadarView).getMyLat(),
                    findViewById<MainRadarView>(ViewIds.mainRadarView).getMyLng(),
                    pravitySet
                ).ioToUi(), NoOpSubscriber
            )
        }

        // Location and sensors start last; fixes arrive at LocationCallback and set locationReady.
        LocationHelper.getInstance().startLocation(locationListener)
        mOrientationListener = OrientationListener()
        mMagneticListener = OrientationListener()
        //监听
        mSensorManager.registerListener(mOrientationListener, mOrientationSensor, SensorManager.SENSOR_DELAY_GAME)
        // The accelerometer reports at the faster GAME rate and the magnetometer at the UI rate;
        // both call updateCompass, and onCompassChanged throttles the result.
        mSensorManager.registerListener(mMagneticListener, mMagneticSensor, SensorManager.SENSOR_DELAY_UI)
    }

    //读取隐私设置，未保存时使用默认值
    private fun loadPravitySet(): PravitySet {
        // Settings are stored as JSON under "sp_pravity_set". A missing or blank value gives a
        // default PravitySet; otherwise Gson parses the stored text.
        val msgJson by PreferenceDelegate(this, "sp_pravity_set", "")
        return if (msgJson.isNullOrBlank()) {
            PravitySet()
        } else {
            Gson().fromJson<PravitySet>(msgJson, PravitySet::class.java)
        }
    }

    inner class RadarClickListener : MainRadarView.OnRadarClickListener {

        //好友信息详情
        override fun onUserClick(user: MainUser?) {
            Timber.i("onUserClickListener$user")
            // The radar must pass a non-null user; the !! throws otherwise.
            UserCenterActivity.start(this@HomeActivity, user!!)
        }

        override fun onLookListClick() {
            LookListActivity.start(this@HomeActivity)
            // Once the look list has been opened, its hint on the radar is hidden.
            findViewById<MainRadarView>(ViewIds.mainRadarView).showLookHint(false)
        }
    }

    /**
     * 拉取附近的用户
     * */
    fun fetchNearbyUsers(lat: Double, lng: Double) {
        // Each call adds a new subscription that lasts until destroy. The request carries
        // pravitySet, including the level set by the current radar mode.
        bindSubscribeUntilDestroy(viewModel.mainData(lat, lng, pravitySet).ioToUi(), DataLoadSubscriber(this))
    }

    fun requestUserInfo() {
        bindSubscribeUntilDestroy(
            UserApiClient(ZanZanApplication.from(this).loginRepository, UserCache.loadAccessToken(this).access_token).fetchUserProfile(null, null)
                .ioToUi(), UserProfileSubscriber(this)
        )
    }

    inner class OrientationListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                gravity = event.values
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values
            }
            // Runs on every event from either sensor, so the compass is recomputed at the faster
            // sensor's rate before throttling.
            updateCompass()
        }

        /**
         * Accuracy changes are ignored.
         */
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    inner class LocationCallback : AMapLocationListener {

        override fun onLocationChanged(aMapLocation: AMapLocation?) {
            if (aMapLocation != null) {
                // Null fixes and fixes with a nonzero error code are dropped and leave
                // locationReady as it was.
                if (aMapLocation.errorCode == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    LocationHelper.getInstance().setCity(aMapLocation.city)
                    // The district slot is given the province field.
                    LocationHelper.getInstance().setDistrict(aMapLocation.province)
                    LocationHelper.getInstance().setLatLng(
                        LatLng(
                            aMapLocation.latitude,
                            aMapLocation.longitude
                        )
                    )
                    if (!aMapLocation.address.isBlank()) {
                        LocationHelper.getInstance().setAddress(aMapLocation.address)
                    } else {
                        // Fallback address joins province, city, district, street and number with
                        // no separators.
                        LocationHelper.getInstance().setAddress(
                            aMapLocation.province +
                                aMapLocation.city +
                                aMapLocation.district +
                                aMapLocation.street +
                                aMapLocation.streetNum
                        )
                    }
                    Timber.d(aMapLocation.toStr())
                    //第一次获取地址
                    if (!findViewById<MainRadarView>(ViewIds.mainRadarView).getInitUser()) {
                        findViewById<MainRadarView>(ViewIds.mainRadarView).setMyLat(aMapLocation.latitude)
                        findViewById<MainRadarView>(ViewIds.mainRadarView).setMyLng(aMapLocation.longitude)
                        locationReady = true
                    } else {
                        // Later fixes are compared with the radar's stored point, not with the
                        // previous fix, so small moves add up. In mode 0, three 4 m steps in a
                        // line trigger a refresh on the third (12 m ≥ 10).
                        locationReady = true
                        //如果距离超过10米则重新搜
                        val distance = CoordinateConverter.calculateLineDistance(
                            DPoint(
                                findViewById<MainRadarView>(ViewIds.mainRadarView).getMyLat(),
                                findViewById<MainRadarView>(ViewIds.mainRadarView).getMyLng()
                            ),
                            DPoint(aMapLocation.latitude, aMapLocation.longitude)
                        )
                        if (findViewById<MainRadarView>(ViewIds.mainRadarView).getMode() == 0) {
                            if (distance >= 10) {
                                findViewById<MainRadarView>(ViewIds.mainRadarView).setMyLat(aMapLocation.latitude)
                                findViewById<MainRadarView>(ViewIds.mainRadarView).setMyLng(aMapLocation.longitude)
                                findViewById<MainRadarView>(ViewIds.mainRadarView).refreshNearby()
                            }
                        } else {
                            // Any mode other than 0 refreshes on a move of 1 m or more; a 5 m move
                            // refreshes here but not in mode 0.
                            if (distance >= 1) {
                                findViewById<MainRadarView>(ViewIds.mainRadarView).setMyLat(aMapLocation.latitude)
                                findViewById<MainRadarView>(ViewIds.mainRadarView).setMyLng(aMapLocation.longitude)
                                findViewById<MainRadarView>(ViewIds.mainRadarView).refreshNearby()
                            }
                        }
                    }
                }
            }
        }
    }

    //雷达位置更新----->>>>>
    fun updateCompass() {
        // The 3×3 rotation matrix from gravity and field feeds getOrientation, which gives azimuth
        // in [0] and pitch in [1], both in radians. This local R shadows the resource class inside
        // the function.
        val R = FloatArray(9)
        val orientation = FloatArray(3)

        SensorManager.getRotationMatrix(R, null, gravity, geomagnetic)
        SensorManager.getOrientation(R, orientation)
        orientation[1] = Math.toDegrees(orientation[1].toDouble()).toFloat()
        orientation[0] = Math.toDegrees(orientation[0].toDouble()).toFloat()
        // Moves azimuth from the range (-180, 180] into [0, 360); for example -90 becomes 270.
        if (orientation[0] < 0.0f) {
            orientation[0] += 360.0f
        }
        // Pitch is passed as mAngle and azimuth as compassAngle.
        onCompassChanged(orientation[1], orientation[0])
    }

    @SuppressLint("CheckResult")
    fun onCompassChanged(mAngle: Float, compassAngle: Float) {
        // The early return skips the timestamp update, so the first call at least 500 ms after the
        // last handled one goes through.
        if(System.currentTimeMillis() - lastRadarUpdate < 500) return
        // Pitch strictly between -30 and 25 degrees selects mode 1: for example -10 gives mode 1,
        // while -60 or 40 gives mode 0. Work is done only when the mode actually changes.
        if (mAngle > -30 && mAngle < 25) {
            if (findViewById<MainRadarView>(ViewIds.mainRadarView).getMode() != 1) {
                findViewById<MainRadarView>(ViewIds.mainRadarView).switchMode(1)
                pravitySet.level = 1
                // Entering mode 1 fetches only when the radar has no initial user yet, besides the
                // usual ready, searchable and not-paused checks.
                if (!findViewById<MainRadarView>(ViewIds.mainRadarView).getInitUser() && locationReady && meetStatus && !paused) {
                    fetchNearbyUsers(
                        findViewById<MainRadarView>(ViewIds.mainRadarView).getMyLat(),
                        findViewById<MainRadarView>(ViewIds.mainRadarView).getMyLng()
                    )
                }
                if (meetStatus)
                    findViewById<TextView>(ViewIds.tipView).visibility = View.INVISIBLE
            }
        } else {
            if (findViewById<MainRadarView>(ViewIds.mainRadarView).getMode() != 0) {
                findViewById<MainRadarView>(ViewIds.mainRadarView).switchMode(0)
                pravitySet.level = 0
                // Entering mode 0 fetches without the initial-user check.
                if (locationReady && meetStatus && !paused) {

                    fetchNearbyUsers(
                        findViewById<MainRadarView>(ViewIds.mainRadarView).getMyLat(),
                        findViewById<MainRadarView>(ViewIds.mainRadarView).getMyLng()
                    )
                }
                if (meetStatus)
                    findViewById<TextView>(ViewIds.tipView).visibility = View.VISIBLE
            }
        }

        Timber.d("compassAngle:$compassAngle")
        Timber.d("compassCurrAngle:" + findViewById<MainRadarView>(ViewIds.mainRadarView).getCompassAngle())
        // Rotates when the view's current angle plus the new azimuth differs from zero by more
        // than 5. For example, a current angle of -90 with azimuth 92 sums to 2 and is skipped,
        // while azimuth 100 sums to 10 and rotates.
        if (abs(findViewById<MainRadarView>(ViewIds.mainRadarView).getCompassAngle() + compassAngle) > 5) {
            Timber.d("========")
            findViewById<MainRadarView>(ViewIds.mainRadarView).rotateCompass(compassAngle)
        }

        // Updated on every pass that gets this far, even when neither the mode nor the compass
        // changed.
        this.lastRadarUpdate = System.currentTimeMillis()
    }
    //<<<<<-----

    companion object Navigator {

        fun start(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            // Flags are assigned, not combined, so CLEAR_TOP is the only flag: an existing
            // HomeActivity in the task has the activities above it cleared.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }
}
