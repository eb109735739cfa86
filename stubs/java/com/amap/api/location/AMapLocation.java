/*
 * Stand-in for AMap's location result (com.amap.api.location): a position with its city and
 * district, or an error code (0 means success).
 */
package com.amap.api.location;

/**
 * Holds either an error code with its message, or a successful position whose city and district
 * setAddress fills in later.
 */
public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_CONNECTION = 4;
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;
    private final String errorInfo;
    private double latitude;
    private double longitude;
    private String city;
    private String district;

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(double latitude, double longitude) {
        this(LOCATION_SUCCESS, "success");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    void setAddress(String city, String district) {
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
