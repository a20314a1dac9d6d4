/*
 * Stand-in for the NIM SDK's Observer: a callback for the in-memory IM client's events.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
