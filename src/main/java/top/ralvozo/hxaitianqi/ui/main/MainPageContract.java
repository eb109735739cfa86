package top.ralvozo.hxaitianqi.ui.main;

import io.reactivex.Observable;
import io.reactivex.Single;

import top.ralvozo.hxaitianqi.bean.WeatherResult;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.mvpframe.BaseModel;
import top.ralvozo.hxaitianqi.mvpframe.BasePresenter;
import top.ralvozo.hxaitianqi.mvpframe.BaseView;

/**
 * Ties the main page presenter, model and view together.
 */
public interface MainPageContract {

    abstract class Presenter extends BasePresenter<Model,View>{
        //获取远程数据
        abstract void getCityWeather(String location, String city, String citycode, String cityId);
        //保存定位信息
        abstract void saveCityInfo(CityInfo cityInfo);
        //更新城市信息
        abstract void updateCityInfo(String location, String district, String CityId, String city, String citycode);

        abstract void saveAlert(WeatherResult.AlertInfo alert);
    }

    interface Model extends BaseModel{
        /**
         * Returns a stream, so the presenter decides which threads it runs on and when it is
         * disposed.
         */
        Observable<WeatherResult> getCityWeather(String location, String city, String citycode, String cityId);
        Single<Long> saveCityInfo(CityInfo cityInfo);
        /**
         * The parameter order differs from getCityWeather, and all of them are Strings, so a
         * swapped argument still compiles.
         */
        Single<Integer> updateCityInfo(String location, String district, String CityId, String city, String citycode);
    }

    interface View extends BaseView{
        void refreshUi(WeatherResult weatherResult);
        void outTime();
    }
}
