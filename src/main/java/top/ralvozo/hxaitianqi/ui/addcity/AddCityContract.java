/*
 * Declares the add-city MVP roles. The view receives hot-city and search results or an error
 * signal, the model returns both as RxJava Observables of HotCity, and the presenter exposes the
 * two requests that connect them.
 */
package top.ralvozo.hxaitianqi.ui.addcity;

import io.reactivex.Observable;

import top.ralvozo.hxaitianqi.bean.HotCity;
import top.ralvozo.hxaitianqi.mvpframe.BaseModel;
import top.ralvozo.hxaitianqi.mvpframe.BasePresenter;
import top.ralvozo.hxaitianqi.mvpframe.BaseView;

public interface AddCityContract {
    interface View extends BaseView {
        void refreshHotCity(HotCity data);
        void refreshSearchResult(HotCity data);
        void onRequestError();
    }

    interface Model extends BaseModel {
        Observable<HotCity> getHotCity();
        Observable<HotCity> getSearchResult(String q);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getHotCity();
        abstract void getSearchResult(String q);
    }
}
