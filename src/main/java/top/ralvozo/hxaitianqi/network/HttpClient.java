/*
 * Retrofit service for the weather backend, where each method returns an RxJava Observable that
 * emits the response parsed into a bean. Paths are relative, so they resolve against the base URL
 * that RetrofitConfig gives the Retrofit instance. Most calls send parameters in the query string,
 * while getCityWeather posts them as form fields.
 */
package top.ralvozo.hxaitianqi.network;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import top.ralvozo.hxaitianqi.bean.CityWeather;
import top.ralvozo.hxaitianqi.bean.HotCity;
import top.ralvozo.hxaitianqi.bean.NongliResult;
import top.ralvozo.hxaitianqi.bean.ServicePrivacy;
import top.ralvozo.hxaitianqi.bean.WeatherResult;

public interface HttpClient {
    // 获取热门城市。返回给get一个Observable
    @GET("weatherAPI/Manager/getHotCity")
    Observable<HotCity> getHotCity();

    // 搜索
    @GET("weatherAPI/Manager/search")
    Observable<HotCity> searchResult(@Query("str") String name);

    /**
     * Sends the city as name, pid, lon and lat query parameters and parses the reply as
     * CityWeather.
     */
    @GET("weatherAPI/Manager/getUserSelectCity")
    Observable<CityWeather> getUserSelectedCityWeather(@Query("name") String name,
                                                       @Query("pid") String pid,
                                                       @Query("lon") String lon,
                                                       @Query("lat") String lat
    );

    //查询城市天气。返回一个WeatherResult对象的Observable
    @FormUrlEncoded
    @POST("weatherAPI/Index/getWeatherInfo")
    Observable<WeatherResult> getCityWeather(@Field("name") String name,
                                             @Field("pid") String pid,
                                             @Field("lon") String lon,
                                             @Field("lat") String lat
    );

    //返回农历
    @GET("weatherAPI/Index/toNongLi")
    Observable<NongliResult> toNongLi(@Query("datestr") String date);

    /**
     * Fetches the terms and privacy text that SplashFragment shows in its consent dialog when the
     * status is 1.
     */
    @GET("weatherAPI/Manager/getService")
    Observable<ServicePrivacy> getService();
}
