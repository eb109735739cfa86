/*
 * Declares the city-management MVP contract. The presenter loads saved cities, changes the
 * default, deletes a city and fetches a city's weather; the model supplies only that weather
 * lookup, as an Observable; and the view gets refreshUi for the initial list and refreshPage for
 * redraws after edits.
 */
package top.ralvozo.hxaitianqi.ui.managercity;

import io.reactivex.Observable;

import java.util.List;

import top.ralvozo.hxaitianqi.bean.CityWeather;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.mvpframe.BaseModel;
import top.ralvozo.hxaitianqi.mvpframe.BasePresenter;
import top.ralvozo.hxaitianqi.mvpframe.BaseView;

public interface ManagerContract {
    abstract class Presenter extends BasePresenter<Model,View>{
        abstract void getUserSelectedCity();
        abstract void setUserDefaultCity(List<CityInfo> list,int position);
        abstract void getSelectedCityWeather(String cityname,String pid,String lon,String lat);
        abstract void deleteUserCity(int pid,List<CityInfo> list,int position);
    }
    interface Model extends BaseModel{
        Observable<CityWeather> getSelectedCityWeather(String cityname,String pid,String lon,String lat);
    }
    interface View extends BaseView{
        void refreshUi(List<CityInfo> cityInfos);
        void refreshPage(List<CityInfo> cityInfos);
    }
}
