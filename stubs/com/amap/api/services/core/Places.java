/*
 * Stand-in helper of the AMap search stand-ins: places computed from the request, as the remote
 * service can't be reached. Offsets are given in metres east and north of a point.
 */
package com.amap.api.services.core;

public final class Places {
    public static final int SUCCESS = 1000;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private Places() {
    }

    public static LatLonPoint offset(LatLonPoint from, double east, double north) {
        double lat = from.getLatitude() + Math.toDegrees(north / 6378137.0);
        double lng = from.getLongitude() + Math.toDegrees(east / (6378137.0 * Math.cos(Math.toRadians(from.getLatitude()))));
        return new LatLonPoint(lat, lng);
    }

    /** The i-th of count points on a ring of the given radius, starting north, clockwise. */
    public static LatLonPoint onRing(LatLonPoint centre, int i, int count, double radius) {
        double angle = 2 * Math.PI * i / count;
        return offset(centre, radius * Math.sin(angle), radius * Math.cos(angle));
    }

    /** "东北" and the like, for the i-th of count ring points. */
    public static String direction(int i, int count) {
        return DIRECTIONS[Math.round(8f * i / count) % 8];
    }

    /** The device's city and district settings, as the location stand-in gives them. */
    public static String city() {
        return System.getProperty("amap.location.city", "");
    }

    public static String describe(LatLonPoint point) {
        return city() + String.format(java.util.Locale.US, "(%.6f,%.6f)", point.getLatitude(), point.getLongitude());
    }
}
