/*
 * Dismisses ZanNoticeDialog when its 5-second timer completes and ignores both the tick and any
 * error. The timer completes on RxJava's computation thread, and Dialog.dismiss posts its work to
 * the dialog's own thread.
 */
package com.zalmevex.zanzan.widget;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AutoDismissObserver implements Observer<Long> {

    final ZanNoticeDialog dialog;

    AutoDismissObserver(ZanNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Long aLong) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        dialog.dismiss();
    }
}
