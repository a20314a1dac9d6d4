/*
 * Stand-in for AMap's style of the own-location dot.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int type;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int locationType) {
        type = locationType;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
