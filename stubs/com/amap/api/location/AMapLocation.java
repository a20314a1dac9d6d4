/*
 * Stand-in for AMap's location fix (the AMap location SDK needs the device's radios and AMap's
 * servers).
 */
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String streetNum;
    private final String address;

    AMapLocation(int errorCode, double latitude, double longitude, String province, String city,
                 String district, String street, String streetNum, String address) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
        this.address = address;
    }

    public int getErrorCode() { return errorCode; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNum() { return streetNum; }
    public String getAddress() { return address; }

    public String toStr() {
        return "errorCode=" + errorCode + "#latitude=" + latitude + "#longitude=" + longitude
                + "#province=" + province + "#city=" + city + "#district=" + district + "#address=" + address;
    }
}
