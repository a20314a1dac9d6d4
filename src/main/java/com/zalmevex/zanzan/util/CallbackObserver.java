package com.zalmevex.zanzan.util;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * A disposable Observer whose callbacks are set by the subscriber: as properties (onNext = ..., setOnNext(..))
 * or as calls (onNext { }, onError { }, onComplete { }). A callback left unset is skipped; an
 * error without an onError callback is logged.
 */
public class CallbackObserver<T> extends DisposableObserver<T> {

    private Function1<? super T, Unit> onNext;
    private Function1<? super Throwable, Unit> onError;
    private Function0<Unit> onComplete;

    public Function1<? super T, Unit> getOnNext() {
        return onNext;
    }

    public void setOnNext(Function1<? super T, Unit> onNext) {
        this.onNext = onNext;
    }

    public Function1<? super Throwable, Unit> getOnError() {
        return onError;
    }

    public void setOnError(Function1<? super Throwable, Unit> onError) {
        this.onError = onError;
    }

    public Function0<Unit> getOnComplete() {
        return onComplete;
    }

    public void setOnComplete(Function0<Unit> onComplete) {
        this.onComplete = onComplete;
    }

    /**
     * The call-style setters used inside bind { }; they write the same fields as the property
     * setters, so whichever is set last is the one invoked.
     */
    public void onNext(Function1<? super T, Unit> onNext) {
        this.onNext = onNext;
    }

    public void onError(Function1<? super Throwable, Unit> onError) {
        this.onError = onError;
    }

    public void onComplete(Function0<Unit> onComplete) {
        this.onComplete = onComplete;
    }

    /**
     * Items are dropped when no onNext callback is set.
     */
    @Override
    public void onNext(@NonNull T t) {
        if (onNext != null) {
            onNext.invoke(t);
        }
    }

    /**
     * Without an onError callback the error is only logged and is not rethrown, so the stream ends
     * quietly.
     */
    @Override
    public void onError(@NonNull Throwable e) {
        if (onError != null) {
            onError.invoke(e);
        } else {
            Timber.e(e);
        }
    }

    @Override
    public void onComplete() {
        if (onComplete != null) {
            onComplete.invoke();
        }
    }
}
