/*
 * Wraps an AMap location client for a single fix. The caller builds it with a Context, sets a
 * listener, calls initLocation and then startLocation. It then gets either an AreaInfo with city,
 * district and coordinates, or the failed AMapLocation. Two static helpers report whether the GPS
 * provider is on and whether both location permissions are granted, so these can be checked before
 * locating.
 */
package top.ralvozo.hxaitianqi.ui.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import top.ralvozo.hxaitianqi.util.JLog;

/**
 * 高德定位工具：一次定位，返回城市、区县和经纬度
 */
public class AmapLocationUtil {
    private Context mContext;
    private AMapLocationClient locationClient;
    private onCallBackListener onCallBackListener;

    public AmapLocationUtil(Context context) {
        this.mContext = context;
    }

    /**
     * GPS是否打开
     */
    public static boolean getGpsStatus(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Asks about the GPS provider only; other providers being available does not make this
        // true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 是否已有定位权限
     */
    public static boolean getPermission(Context context) {
        // Coarse and fine must both be granted; either one alone gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void initLocation() {
        // startLocation, stopLocation and destroyLocation all use the client made here, so they
        // need initLocation first. Each call here builds a new client.
        locationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix per startLocation. setNeedAddress makes the result carry the city and district
        // names used below.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The error code picks the path: success goes to onSuccess, while anything else is
                // logged with its code and text and passed whole to onFailure.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // Coordinates become Strings through String.valueOf; for example 116.4431
                    // gives "116.4431". This calls the listener given to setOnCallBackLinstener,
                    // which must be set before a result arrives.
                    onCallBackListener.onSuccess(new AreaInfo(aMapLocation.getCity(), aMapLocation.getDistrict(),
                            String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude())));
                } else {
                    JLog.logi("AmapLocationUtil", aMapLocation.getErrorCode() + " " + aMapLocation.getErrorInfo());
                    onCallBackListener.onFailure(aMapLocation);
                }
            }
        });
    }

    public void startLocation() {
        locationClient.startLocation();
    }

    public void stopLocation() {
        locationClient.stopLocation();
    }

    public void destroyLocation() {
        locationClient.onDestroy();
    }

    public void setOnCallBackLinstener(onCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public interface onCallBackListener {
        void onSuccess(AreaInfo areaInfo);

        void onFailure(AMapLocation aMapLocation);
    }

    /**
     * 定位结果；经纬度为字符串，MainActivity 用 getStringExtra 读取
     */
    public static class AreaInfo {
        private String city;
        private String district;
        private String longitude;
        private String latitude;

        /**
         * Longitude comes before latitude in this constructor, the reverse of the usual lat, lon
         * order.
         */
        public AreaInfo(String city, String district, String longitude, String latitude) {
            this.city = city;
            this.district = district;
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }
}
