/*
 * Groups the MVP roles for the main page under one interface. Through BasePresenter, the Presenter
 * is tied to this Model and this View. The Model exposes RxJava types: an Observable of
 * WeatherResult for the weather request, and Singles carrying a Long and an Integer for saving and
 * updating a city. The View receives either a WeatherResult through refreshUi or an outTime call.
 */
package top.ralvozo.hxaitianqi.ui.main;

import io.reactivex.Observable;
import io.reactivex.Single;

import top.ralvozo.hxaitianqi.bean.WeatherResult;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.mvpframe.BaseModel;
import top.ralvozo.hxaitianqi.mvpframe.BasePresenter;
import top.ralvozo.hxaitianqi.mvpframe.BaseView;

public interface MainPageContract {

    abstract class Presenter extends BasePresenter<Model,View>{
        //获取远程数据
        abstract void getCityWeather(String name, String pid, String lon, String lat);
        //保存定位信息
        abstract void saveCityInfo(CityInfo cityInfo);
        //更新城市信息
        abstract void updateCityInfo(String pid, String temperature, String temperatureRange, String skycon, String skyconStr);

        /**
         * Takes a single alert record, and no Model method here accepts alerts.
         */
        abstract void saveAlert(WeatherResult.AlertInfo alert);
    }

    interface Model extends BaseModel{
        /**
         * The location is passed as four separate strings: name, pid, longitude and latitude.
         */
        Observable<WeatherResult> getCityWeather(String name, String pid, String lon, String lat);
        Single<Long> saveCityInfo(CityInfo cityInfo);
        /**
         * All five are Strings, so a swapped argument still compiles.
         */
        Single<Integer> updateCityInfo(String pid, String temperature, String temperatureRange, String skycon, String skyconStr);
    }

    interface View extends BaseView{
        void refreshUi(WeatherResult weatherResult);
        void outTime();
    }
}
