/*
 * Stand-in for AMap's location options (com.amap.api.location): whether to locate once and
 * whether to name the address, as AMapLocationClient reads them.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation = false;
    private boolean needAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
