/*
 * Fetches a chosen city's weather by passing the four parameters straight to the Retrofit API from
 * RetrofitConfig.getApi(), leaving threading to the caller.
 */
package top.ralvozo.hxaitianqi.ui.managercity;

import io.reactivex.Observable;

import top.ralvozo.hxaitianqi.bean.CityWeather;
import top.ralvozo.hxaitianqi.network.RetrofitConfig;

public class ManagerModel implements ManagerContract.Model{
    @Override
    public Observable<CityWeather> getSelectedCityWeather(String cityname, String pid, String lon, String lat) {
        return RetrofitConfig.getApi().getUserSelectedCityWeather(cityname,pid,lon,lat);
    }


}
