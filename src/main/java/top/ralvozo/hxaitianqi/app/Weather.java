/*
 * Holds process-wide state for the app. When Android creates this Application, onCreate fills the
 * shared HTTP client and the single Room database and sets up logging from the build's debug flag.
 * The other static fields cache the latest daily, hourly, air-quality and AQI data. Each setter
 * just replaces the reference, so readers see whatever was stored last, and null before any setter
 * has run.
 */
package top.ralvozo.hxaitianqi.app;

import android.app.Application;

import java.util.List;

import okhttp3.OkHttpClient;

import top.ralvozo.hxaitianqi.BuildConfig;
import top.ralvozo.hxaitianqi.bean.WeatherResult;
import top.ralvozo.hxaitianqi.database.LocalDatabase;
import top.ralvozo.hxaitianqi.network.RetrofitConfig;
import top.ralvozo.hxaitianqi.util.JLog;

public class Weather extends Application {

    /**
     * Stays null until onCreate runs, so any static read that happens before the Application is
     * created gets null.
     */
    public static OkHttpClient mOkHttpClient;
    public static LocalDatabase mLocalDatabase;
    public static List<WeatherResult.Daily> dailyList;
    public static List<WeatherResult.AirQuality> airQualityList;
    public static WeatherResult.Aqi aqi;
    public static List<WeatherResult.Hourly> hourlyList;

    public Weather() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mOkHttpClient = RetrofitConfig.getClient();
        // getInstance builds the database only on its first call and returns that same instance
        // afterwards.
        mLocalDatabase = LocalDatabase.getInstance(this);
        JLog.initialize(BuildConfig.debug);
    }


    public static OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static LocalDatabase getLocalDatabase() {
        return mLocalDatabase;
    }

    public static void setDailies(List<WeatherResult.Daily> dailies) {
        dailyList = dailies;
    }

    public static List<WeatherResult.Daily> getDailies() {
        return dailyList;
    }

    public static List<WeatherResult.AirQuality> getAirQualityList() {
        return airQualityList;
    }

    public static void setAirQualityList(List<WeatherResult.AirQuality> lists) {
        airQualityList = lists;
    }

    public static WeatherResult.Aqi getAqi() {
        return aqi;
    }

    public static void setAqi(WeatherResult.Aqi aqi) {
        Weather.aqi = aqi;
    }

    public static List<WeatherResult.Hourly> getHourlyList() {
        return hourlyList;
    }

    public static void setHourlyList(List<WeatherResult.Hourly> list) {
        hourlyList = list;
    }
}
