/*
 * Stand-in for AMap's input tips (a remote service): the tips are computed from the keyword, one
 * place per kind of spot named after it, around the device's location from the location settings.
 * Answers come on the main thread with AMap's success code 1000.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }

    private static final String[] KINDS = {"", "路", "广场", "大厦", "公园"};
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener inputtipsListener) {
        listener = inputtipsListener;
    }

    public void requestInputtipsAsyn() {
        LatLonPoint centre = new LatLonPoint(Double.parseDouble(System.getProperty("amap.location.lat", "0")),
                Double.parseDouble(System.getProperty("amap.location.lng", "0")));
        List<Tip> tips = new ArrayList<>();
        if (!query.keyword.trim().isEmpty()) {
            for (int i = 0; i < KINDS.length; i++) {
                tips.add(new Tip(query.keyword.trim() + KINDS[i], Places.onRing(centre, i, KINDS.length, 300.0 * (i + 1))));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, Places.SUCCESS));
    }
}
