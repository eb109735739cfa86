/*
 * Supplies the add-city data by returning the hot-city and search Observables straight from the
 * Retrofit API, with the query passed through unchanged.
 */
package top.ralvozo.hxaitianqi.ui.addcity;

import io.reactivex.Observable;

import top.ralvozo.hxaitianqi.bean.HotCity;
import top.ralvozo.hxaitianqi.network.RetrofitConfig;

public class AddCityModel implements AddCityContract.Model{
    @Override
    public Observable<HotCity> getHotCity() {
        return RetrofitConfig.getApi().getHotCity();
    }

    @Override
    public Observable<HotCity> getSearchResult(String q) {
        return RetrofitConfig.getApi().searchResult(q);
    }
}
