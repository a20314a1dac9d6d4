/*
 * Gives fragments RxJava subscriptions tied to their lifecycle, page start and end reports, and
 * permission requests passed to the host activity. bindSubscribeToLifecycle uses the rxlifecycle
 * transformer, which ends the stream at the event opposite to the one current at subscribe time.
 * bindSubscribeUntilDestroy ends the stream at DESTROY_VIEW and hands observer setup to
 * subscribeIo. onResume and onPause report the same tag, so each page start is matched by an end.
 */
package com.zalmevex.zanzan.base

import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.PageTracker
import com.zalmevex.zanzan.util.subscribeIo
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.Observable

abstract class BasicFragment : RxFragment() {

    /**
     * Lazy, so the class name is read only once. canonicalName is null for anonymous or local
     * subclasses.
     */
    private val pageTag by lazy {
        javaClass.canonicalName
    }

    private fun <T> bindToLifecycle(observable: Observable<T>): Observable<T> {
        return observable.compose(bindToLifecycle())
    }

    private fun <T> bindUntilEvent(
        observable: Observable<T>,
        event: FragmentEvent
    ): Observable<T> {
        return observable.compose(bindUntilEvent(event))
    }

    /**
     * Subscribe with lifecycle.
     */
    protected fun <T> bindSubscribeToLifecycle(
        observable: Observable<T>,
        onNext: (t: T) -> Unit
    ) {
        // Only onNext is given, so an error on this stream goes to RxJava's global error handler
        // and is not handled here.
        bindToLifecycle(observable)
            .subscribe(onNext)
    }

    /**
     * Subscribe with callback subscriber.
     */
    protected fun <T> bindSubscribeUntilDestroy(
        observable: Observable<T>,
        init: CallbackObserver<T>.() -> Unit
    ) {
        // Uses DESTROY_VIEW rather than DESTROY, so the stream stops when the view goes, even if
        // the fragment instance outlives it.
        bindUntilEvent(observable, FragmentEvent.DESTROY_VIEW)
            .subscribeIo(init)
    }

    override fun onPause() {
        super.onPause()
        PageTracker.onPageEnd(pageTag)
    }

    override fun onResume() {
        super.onResume()
        PageTracker.onPageStart(pageTag)
    }

    /**
     * 请求权限，只能在活动实例化后调用
     * @param requestCode 请求代码
     * @param block 执行代码块，参数[Boolean]表示权限请求结果
     */
    protected fun requestPermissionThen(
        requestCode: Int,
        permission: String,
        block: ((Boolean) -> Unit)
    ) {
        // If the fragment is detached (activity is null) or the host is not a BasicActivity, the
        // request is dropped and block is never called.
        if (activity is BasicActivity) {
            (activity as BasicActivity).requestPermissionThen(requestCode, permission, block)
        }
    }

    /**
     * 请求权限，只能在活动实例化后调用
     * @param requestCode 请求代码
     * @param permissions 多个权限
     * @param block 执行代码块，参数[Boolean]表示权限请求结果
     */
    protected fun requestPermissionsThen(
        requestCode: Int,
        permissions: Array<out String>,
        block: ((Boolean) -> Unit)
    ) {
        if (activity is BasicActivity) {
            (activity as BasicActivity).requestPermissionsThen(requestCode, permissions, block)
        }
    }
}
