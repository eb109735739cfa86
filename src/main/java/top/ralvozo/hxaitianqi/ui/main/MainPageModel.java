/*
 * Supplies the presenter with data. Weather comes from the Retrofit API as an Observable, and city
 * rows are inserted or updated through the CityInfoDao as Singles. Nothing is subscribed here, so
 * the caller chooses the threads and handles errors.
 */
package top.ralvozo.hxaitianqi.ui.main;

import io.reactivex.Observable;
import io.reactivex.Single;

import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.bean.WeatherResult;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.database.CityInfoDao;
import top.ralvozo.hxaitianqi.network.RetrofitConfig;

public class MainPageModel implements MainPageContract.Model {
    //数据会话，展示单个城市信息
    private CityInfoDao cityInfoDao = Weather.getLocalDatabase().CityInfoDao();
    @Override
    public Observable<WeatherResult> getCityWeather(String cityName, String pid, String lon, String lat) {
        return RetrofitConfig.getApi().getCityWeather(cityName, pid, lon, lat);
    }


    @Override
    public Single<Long> saveCityInfo(CityInfo cityInfo) {
        return cityInfoDao.insert(cityInfo);
    }

    @Override
    public Single<Integer> updateCityInfo(String pid, String temperature, String temperatureRange,
                                          String skycon, String skyconStr) {
        return cityInfoDao.updateCityInfo(pid, temperature, temperatureRange, skycon, skyconStr);
    }

}
