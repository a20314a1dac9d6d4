/*
 * Stand-in for AMap's geocoding result (the app only receives it).
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
