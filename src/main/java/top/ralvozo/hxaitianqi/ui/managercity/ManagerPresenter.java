/*
 * Backs the city-management screen with the CityInfoDao from the app's local database, running
 * each query on the io scheduler and reporting back to the view on the main thread. Loading passes
 * the DAO's city list to mView.refreshUi. Changing the default and deleting both edit the caller's
 * list in place, clear every edit flag and then call mView.refreshPage with that list, so the view
 * and this presenter must share one list object. Errors from these queries are not passed to the
 * view.
 */
package top.ralvozo.hxaitianqi.ui.managercity;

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

import java.util.List;

import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.bean.CityWeather;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.database.CityInfoDao;
import top.ralvozo.hxaitianqi.util.JLog;

public class ManagerPresenter extends ManagerContract.Presenter {
    private CityInfoDao cityInfoDao = Weather.getLocalDatabase().CityInfoDao();

    @Override
    void getUserSelectedCity() {
        cityInfoDao.getUserSelectedCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CityInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<CityInfo> cityInfos) {
                        mView.refreshUi(cityInfos);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Finds the first city whose role is 1 and demotes it in memory and in the database. Only
     * after that write succeeds does it mark the city at position as role 1 and write it as the
     * default. The return stops the loop after the first match, so at most one old default is
     * cleared; if no city has role 1, nothing changes and the new default is never set. Example:
     * roles [1,0,0] with position 2 become [0,0,1] once both writes succeed.
     */
    @Override
    void setUserDefaultCity(final List<CityInfo> list, final int position) {
        for (int i=0;i<list.size();i++){
            if (list.get(i).getRole()==1){
                list.get(i).setRole(0);
               // Copied into a final local so the flatMap function can use it after the loop
               // variable has moved on.
               final int pid = Integer.valueOf(list.get(i).getPid());
                Single.just(1).flatMap(new Function<Integer, SingleSource<Integer>>() {
                    @Override
                    public SingleSource<Integer> apply(Integer integer) throws Exception {
                        return cityInfoDao.setRoleZero(pid);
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
                                // This pid belongs to the newly chosen city and shadows the
                                // demoted city's pid above; if position is the old default, its
                                // role goes to 0 and then back to 1.
                                int pid = Integer.valueOf(list.get(position).getPid());
                                list.get(position).setRole(1);
                                // Nested inside the first write's success, so setDefault never
                                // runs when setRoleZero fails, although the old default's
                                // in-memory role is already 0 by then.
                                cityInfoDao.setDefault(pid)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SingleObserver<Integer>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onSuccess(Integer integer) {
                                                for (int i=0;i<list.size();i++){
                                                    list.get(i).setEdit(false);
                                                }
                                                mView.refreshPage(list);
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
                return;
            }
        }
    }

    @Override
    void getSelectedCityWeather(final String cityname, final String pid, final String lon, final String lat) {
        // The model call sits in flatMap so the Retrofit request is created on the io scheduler
        // once the chain is subscribed.
        Observable.just(1).flatMap(new Function<Integer, ObservableSource<CityWeather>>() {
            @Override
            public ObservableSource<CityWeather> apply(Integer integer) throws Exception {
                return mModel.getSelectedCityWeather(cityname,pid,lon,lat);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityWeather>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CityWeather cityWeather) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    void deleteUserCity(final int pid, final List<CityInfo> list, final int position) {
        // The row is deleted by pid, but the in-memory entry is removed by position, so position
        // must still point at that city when the delete succeeds.
        cityInfoDao.deleteUserCity(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        JLog.i("deleteUserCity",integer+"");
                        list.remove(position);
                        for (int i=0;i<list.size();i++){
                            list.get(i).setEdit(false);
                        }
                        mView.refreshPage(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
