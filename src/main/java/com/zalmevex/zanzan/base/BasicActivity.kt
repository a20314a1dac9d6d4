/*
 * Base activity that makes the status bar transparent, tints its icons, routes permission requests
 * through a PermissionRequester, reports touches, pause and resume to PageTracker, and finishes
 * itself on a close event from RxBus. Subclasses subscribe streams through the bindSubscribe
 * helpers, which tie disposal to the activity lifecycle. Window flags are set before
 * super.onCreate, but the icon tint is read from isStatusBarOpenDark after it. A subclass must
 * therefore choose the tint before calling super.onCreate.
 */
package com.zalmevex.zanzan.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatDelegate
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable

import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.PageTracker
import com.zalmevex.zanzan.util.PermissionRequester
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.subscribeIo
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

abstract class BasicActivity : RxAppCompatActivity() {
    var isStatusBarOpenDark: Boolean = true

    /**
     * Created lazily, on first use in onCreate's setActivity. onDestroy releases it, and
     * permission results are forwarded to it.
     */
    private val permissionsManager by lazy {
        PermissionRequester()
    }

    /**
     * RxLifecycle ends the stream at the event opposite the one current at subscription; for
     * example, a stream subscribed in onCreate completes on onDestroy.
     */
    private fun <T> bindToLifecycle(observable: Observable<T>): Observable<T> =
            observable.compose(this.bindToLifecycle())

    private fun <T> bindUntilEvent(observable: Observable<T>, event: ActivityEvent): Observable<T> =
            observable.compose(this.bindUntilEvent(event))

    /**
     * Lollipop and above draw behind a transparent status bar using layout-stable fullscreen
     * flags. KitKat only gets the translucent flag, and older versions are left unchanged.
     */
    private fun setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Only stores the flag. It takes effect at the next onCreate or the next
     * setStatusBarFontIconDark call.
     */
    fun statusBarOpenDarkSwith(isStatusBarOpenDark: Boolean = true) {
        this.isStatusBarOpenDark = isStatusBarOpenDark
    }

    protected fun <T> bindSubscribeToLifecycle(observable: Observable<T>, onNext: ((T) -> Unit)) {
        bindToLifecycle(observable)
                .subscribe { onNext(it) }
    }

    /**
     * JvmName avoids a JVM signature clash: the extension compiles to the same (Observable,
     * Function1) parameters as the member it delegates to.
     */
    @JvmName("bindSubscribeToLifecycleOf")
    protected fun <T> Observable<T>.bindSubscribeToLifecycle(onNext: ((T) -> Unit)) =
            bindSubscribeToLifecycle(this, onNext)

    /**
     * The stream is always cut at DESTROY, no matter when it was subscribed. The observer is
     * configured by the init block through subscribeIo.
     */
    protected fun <T : Any> bindSubscribeUntilDestroy(observable: Observable<T>, init: CallbackObserver<T>.() -> Unit) {
        bindUntilEvent(observable, ActivityEvent.DESTROY)
                .subscribeIo(init)
    }

    @JvmName("bindSubscribeUntilDestroyOf")
    protected fun <T : Any> Observable<T>.bindSubscribeUntilDestroy(init: CallbackObserver<T>.() -> Unit) =
            bindSubscribeUntilDestroy(this, init)

    /**
     * Each touch is reported to PageTracker before normal dispatch, and the dispatch result is
     * returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        PageTracker.onTouchEvent(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setTranslucentStatus()
        super.onCreate(savedInstanceState)

        // Read after super.onCreate, so a value a subclass sets before its own super.onCreate call
        // applies here.
        setStatusBarFontIconDark(isStatusBarOpenDark)
        permissionsManager.setActivity(this)
        // This subscription, made in onCreate, lasts until onDestroy. Any event with isClose true
        // finishes this activity, so one such event closes every open BasicActivity.
        bindSubscribeToLifecycle(RxBus.observe(closeAppEvent::class.java)) {
            if (it.isClose) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy, once the requester is no longer needed.
        permissionsManager.release()
    }

    override fun onPause() {
        super.onPause()
        PageTracker.onActivityPaused(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        PageTracker.onActivityResumed(this)
    }

    fun requestPermissionThen(requestCode: Int, permission: String, block: (Boolean) -> Unit) {
        // Wraps the single permission in an array; the outcome reaches block through
        // permissionsManager.
        permissionsManager.requestPermissions(requestCode, arrayOf(permission), block)
    }

    fun requestPermissionsThen(requestCode: Int, permissions: Array<out String>, block: (Boolean) -> Unit) {
        permissionsManager.requestPermissions(requestCode, permissions, block)
    }

    /**
     * set status bar font icon color
     * @param dark is dark font color
     */
    fun setStatusBarFontIconDark(dark: Boolean) {
        // MIUI
        try {
            // MIUI path: looks up the vendor flag and setExtraFlags by reflection. Where these are
            // absent the lookup throws, and the empty catch skips this step.
            val clazz = window.javaClass
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java)
            // The first argument is the flag when dark, otherwise 0. The second argument is the
            // flag itself in both cases.
            extraFlagField.invoke(window, if (dark) darkModeFlag else 0, darkModeFlag)
        } catch (e: Exception) {

        }
        // Meizu
        try {
            // Meizu path: sets or clears MEIZU_FLAG_DARK_STATUS_BAR_ICON inside meizuFlags and
            // leaves other bits alone. For example, bit 4 on value 1 gives 5, and clearing it
            // gives 1 again.
            val lp = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                    .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            value = if (dark) {
                value or bit
            } else {
                value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            // Reassigning attributes is what applies the changed LayoutParams to the window.
            window.attributes = lp
        } catch (e: Exception) {

        }
        // Android 6.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && dark) {
            val decorView = window.decorView
            // Runs only when dark. Assigning systemUiVisibility replaces the earlier flags, so
            // LAYOUT_STABLE from setTranslucentStatus is dropped while fullscreen layout is kept.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
}
