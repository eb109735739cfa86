/*
 * Loads hot cities and keyword search results for the add-city screen by wrapping model calls in
 * RxJava chains. Each method starts from a single dummy item, flatMaps it to the model's
 * observable, runs the work on the IO scheduler and handles results on the Android main thread.
 * There each emission refreshes the view, and any error goes to the view's error callback. Both
 * methods use mModel and mView from the contract's Presenter base, so those must be non-null when
 * either method runs.
 */
package top.ralvozo.hxaitianqi.ui.addcity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import top.ralvozo.hxaitianqi.bean.HotCity;

public class AddCityPresenter extends AddCityContract.Presenter {

    @Override
    void getHotCity() {
        // Starting from just(1) and flatMapping defers the model call until subscription, so
        // mModel.getHotCity() itself runs on the IO thread chosen by subscribeOn rather than on
        // the caller's thread.
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<HotCity>>() {
                    @Override
                    public ObservableSource<HotCity> apply(Integer integer) throws Exception {
                        return mModel.getHotCity();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotCity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(HotCity hotCity) {
                        mView.refreshHotCity(hotCity);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Every failure, from the model call or later in the chain, ends in this
                        // one generic callback, and onNext gets no further items after it.
                        mView.onRequestError();
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    void getSearchResult(String keyword) {
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<HotCity>>() {
                    @Override
                    public ObservableSource<HotCity> apply(Integer integer) throws Exception {
                        // keyword is captured from the enclosing parameter, which the anonymous
                        // class can read because the parameter is never reassigned.
                        return mModel.getSearchResult(keyword);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotCity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(HotCity hotCity) {
                        mView.refreshSearchResult(hotCity);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onRequestError();
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
