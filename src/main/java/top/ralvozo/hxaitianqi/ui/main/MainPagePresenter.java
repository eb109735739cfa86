/*
 * Drives the main weather page: each request wraps a model or DAO call in an RxJava chain that
 * subscribes on the io scheduler and delivers the result on the Android main thread. Weather
 * results are pushed to mView.refreshUi, while city saves, city updates and alert saves only log
 * their outcome. A weather error reaches the view, as mView.outTime, only when
 * NetWorkUtils.rxNoNetwork classifies it as a network failure. The presenter reads mModel and
 * mView from its base class, and also holds its own alert DAO taken from the app's local database.
 */
package top.ralvozo.hxaitianqi.ui.main;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.bean.WeatherResult;
import top.ralvozo.hxaitianqi.database.AlertInfo;
import top.ralvozo.hxaitianqi.database.AlertInfoDao;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.util.JLog;
import top.ralvozo.hxaitianqi.util.NetWorkUtils;

public class MainPagePresenter extends MainPageContract.Presenter {
    public static final String TAG = "MainPagePresenter";

    /**
     * Taken from Weather.getLocalDatabase() when the presenter is constructed, so the local
     * database must already be available by then; saveAlert writes through this DAO directly
     * instead of going through mModel.
     */
    AlertInfoDao alertInfoDao = Weather.getLocalDatabase().AlertInfoDao();

    @Override
    void getCityWeather(String name,String pid,String lon, String lat) {
        JLog.logi("mPresenter",name+"-"+pid+"-"+lon+"-"+lat);
        // Starting from just(1) and doing the work in flatMap means mModel.getCityWeather is only
        // called once the chain is subscribed, which happens on the io scheduler chosen below, so
        // the model call itself runs off the main thread.
        Observable.just(1).flatMap(new Function<Integer, ObservableSource<WeatherResult>>() {
                    @Override
                    public ObservableSource<WeatherResult> apply(Integer integer) throws Exception {
                        return mModel.getCityWeather(name,pid,lon,lat);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeatherResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WeatherResult weatherResult) {
                        JLog.i(TAG,"onNext --- ");
                        // Runs on the main thread for each emitted result, so if the model's
                        // Observable emits more than once the page is refreshed once per emission.
                        mView.refreshUi(weatherResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        JLog.i(TAG,"onError --- "+e.toString());
                        // Only errors that rxNoNetwork recognises as a lack of network trigger
                        // outTime; any other failure, such as a parse error, is logged and the
                        // view is left as it was.
                        if (NetWorkUtils.rxNoNetwork(e)){
                            JLog.i(TAG,"NetWorkUtils onError --- ");
                            mView.outTime();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    void saveCityInfo(CityInfo cityInfo) {
        Single.just(1).flatMap(new Function<Integer, SingleSource<Long>>() {
            @Override
            public SingleSource<Long> apply(Integer integer) throws Exception {
                // The same deferral as in getCityWeather applies here: the save is requested
                // inside flatMap so it runs on the io scheduler, and the resulting Long is only
                // logged.
                return mModel.saveCityInfo(cityInfo);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        JLog.i("saveCityInfo","onSuccess"+aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        JLog.i("saveCityInfo","onError"+e.toString());
                    }
                });

    }

    @Override
    void updateCityInfo(String pid,String temperature,String temperatureRange,String skycon,String skyconStr){
        Single.just(1).flatMap(new Function<Integer, SingleSource<Integer>>() {
            @Override
            public SingleSource<Integer> apply(Integer integer) throws Exception {
                return mModel.updateCityInfo(pid,temperature,temperatureRange,skycon,skyconStr);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // The count returned by the update is only logged, as are update failures
                        // below.
                        JLog.i("updateCityInfo",integer+"");
                    }

                    @Override
                    public void onError(Throwable e) {
                        JLog.i("updateCityInfo","onError"+e.toString());
                    }
                });
    }


    @Override
    void saveAlert(WeatherResult.AlertInfo alerts) {
        AlertInfo info = new AlertInfo();
        info.setAlertId(alerts.getAlertId());
        info.setContentStatus(alerts.getContentStatus());
        info.setDescription(alerts.getDescription());
        info.setCtime(alerts.getCtime());
        info.setSource(alerts.getSource());
        info.setTitle(alerts.getTitle());
        info.setTitleSub(alerts.getTitleSub());
        info.setArea(alerts.getArea());
        // The DAO already returns a Single, so no just(1) wrapper is used here. Errors are only
        // logged.
        alertInfoDao.saveAlert(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        Log.i(TAG, "onSuccess: "+aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                    }
                });


    }
}
