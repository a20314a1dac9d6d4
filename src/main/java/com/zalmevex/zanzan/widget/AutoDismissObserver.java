package com.zalmevex.zanzan.widget;

/**
 * Closes the notice dialog when the timer stream started in show completes.
 */
class AutoDismissObserver implements io.reactivex.Observer<Long> {

    final ZanNoticeDialog dialog;

    AutoDismissObserver(ZanNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void a(Long aLong) {

    }

    @Override
    public void a(Throwable e) {

    }

    /**
     * Only completion acts, while subscription, items and errors are ignored.
     */
    @Override
    public void a() {
        dialog.dismiss();
    }
}
