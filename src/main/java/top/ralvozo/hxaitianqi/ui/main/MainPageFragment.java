/*
 * Shows the weather for one city. On first display it reads the default city from the local
 * CityInfoDao; if that lookup fails, it saves a built-in Beijing entry and uses it. It then asks
 * the presenter for that city's weather. The presenter answers through refreshUi, which fills the
 * text views, four RecyclerView adapters and a two-line temperature chart, publishes hourly, daily
 * and air-quality data through static Weather setters for other screens, and then stores the city
 * in the database. The name, pid, lon and lat fields hold the city currently shown and are reused
 * by every refresh; islocal decides whether refreshUi's result is stored as the located city or as
 * a saved city.
 */
package top.ralvozo.hxaitianqi.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.MainActivity;
import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.bean.WeatherResult;
import top.ralvozo.hxaitianqi.database.AlertInfo;
import top.ralvozo.hxaitianqi.database.AlertInfoDao;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.database.CityInfoDao;
import top.ralvozo.hxaitianqi.mvpframe.base.BaseFrameFragment;
import top.ralvozo.hxaitianqi.ui.adapter.DaysAdapter;
import top.ralvozo.hxaitianqi.ui.adapter.HoursAdapter;
import top.ralvozo.hxaitianqi.ui.adapter.LatestAdapter;
import top.ralvozo.hxaitianqi.ui.adapter.LifeIndexAdapter;
import top.ralvozo.hxaitianqi.ui.aqi.AqiActivity;
import top.ralvozo.hxaitianqi.ui.calendar.CalendarActivity;
import top.ralvozo.hxaitianqi.ui.chart.MyLineChart;
import top.ralvozo.hxaitianqi.ui.dyas15.FifteendaysActivity;
import top.ralvozo.hxaitianqi.ui.managercity.ManagerActivity;
import top.ralvozo.hxaitianqi.ui.setting.SettingActivity;
import top.ralvozo.hxaitianqi.ui.widget.AqiIcon;
import top.ralvozo.hxaitianqi.util.JLog;
import top.ralvozo.hxaitianqi.util.MyDialog;

/**
 * 天气页面
 */
public class MainPageFragment extends BaseFrameFragment<MainPagePresenter, MainPageModel>
        implements MainPageContract.View, View.OnClickListener {
    private Toolbar mToolbar;
    private ImageView mIm_toolbarIcon;
    private TextView mTv_toolbarTitle;
    private SwipeRefreshLayout swipeRefresh;
    private TextView mTv_update;  //更新时间
    private TextView mTv_today;
    private TextView mTv_temperature;
    private TextView mTv_wind;
    private TextView mTv_aqi;
    private TextView mTv_skycon;
    private TextView mTv_sunset;
    private TextView mTv_sunrise;
    private RecyclerView rv_latest;
    /**
     * Backing list for latestAdapter; refreshUi hands each new result to the adapter through
     * setmList.
     */
    private List<WeatherResult.Latest> mList = new ArrayList<>();
    private LatestAdapter latestAdapter;
    private RecyclerView rv_24hours;
    private HoursAdapter hoursAdapter;
    private List<WeatherResult.Hourly> hoursList = new ArrayList<>();
    private RecyclerView rv_days;
    private DaysAdapter daysAdapter;
    private List<WeatherResult.Daily> dailyList = new ArrayList<>();
    private TextView mTv_noNetwork;
    private TextView mTv_duIcon;
    private TextView mTv_alert;
    private LineChart mLineChart;
    private ArrayList<ILineDataSet> dataSet = new ArrayList<>();
    private MyLineChart myLineChart;
    private TextView mTv_days15;
    private List<WeatherResult.LifeIndex> lifeIndexList = new ArrayList<>();
    private LifeIndexAdapter lifeIndexAdapter;
    private RecyclerView rv_liefIndex;
    /**
     * Alert from the latest refreshUi; it is read later by checkExist's error callback and by the
     * alert dialog in onClick. The alert view only becomes clickable after refreshUi has set this
     * field.
     */
    private WeatherResult.AlertInfo alertInfo;
    private ImageView mIv_calendar;
    private TextView mTv_nongli;
    private TextView mTv_curDate;
    //数据会话，展示单个城市信息
    CityInfoDao cityInfoDao = Weather.getLocalDatabase().CityInfoDao();
    //预警数据库
    private AlertInfoDao alertInfoDao = Weather.getLocalDatabase().AlertInfoDao();
    //首次启动默认位置
    private String name = "北京市";
    /**
     * Default city id and coordinates, used until getDefaultCity or update replaces them; lon and
     * lat stay strings and go to the API unchanged.
     */
    private String pid = "2";
    private String lon = "116.407112";
    private String lat = "39.904138";
    /**
     * False until update is called with isLocated true, and it stays set for later swipe
     * refreshes; refreshUi uses it to choose between setLocation and checkExistInLocal.
     */
    private boolean islocal;
    /**
     * Located-city row that setLocation is updating or inserting.
     */
    private CityInfo mLocationCityInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_main_page_fragment);
        // Without this, onCreateOptionsMenu is not called for this fragment and the settings item
        // never appears.
        setHasOptionsMenu(true);
    }

    /**
     * The host must be MainActivity, because the cast for setSupportActionBar fails with any other
     * activity.
     */
    @Override
    public void initView() {
        super.initView();
        // 将ToolBar作为ActionBar使用
        mToolbar = mContentView.findViewById(R.id.toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(mToolbar);
        //ToolBar上的定位图标
        mIm_toolbarIcon = mContentView.findViewById(R.id.toolbar_icon);
        //ToolBar标题
        mTv_toolbarTitle = mContentView.findViewById(R.id.toolbar_title);
        //下拉刷新控件
        swipeRefresh = mContentView.findViewById(R.id.swiperefreshlayout);
        //更新时间
        mTv_update = mContentView.findViewById(R.id.update);
        //今天几月几日
        mTv_today = mContentView.findViewById(R.id.today);
        //当前温度
        mTv_temperature = mContentView.findViewById(R.id.temperature);
        //风层信息
        mTv_wind = mContentView.findViewById(R.id.wind);
        //aqi
        mTv_aqi = mContentView.findViewById(R.id.aqi);
        //天气描述 晴，阴，小雨
        mTv_skycon = mContentView.findViewById(R.id.skycon);
        mTv_sunset = mContentView.findViewById(R.id.sunset);
        mTv_sunrise = mContentView.findViewById(R.id.sunrise);
        //最新预报
        rv_latest = mContentView.findViewById(R.id.rv_latest);
        //24小时内
        rv_24hours = mContentView.findViewById(R.id.hours_24);
        //六天
        rv_days = mContentView.findViewById(R.id.days);
        //没网或者错误提示
        mTv_noNetwork = mContentView.findViewById(R.id.no_network);
        //温度单位
        mTv_duIcon = mContentView.findViewById(R.id.du_icon);
        //气象预警内容
        mTv_alert = mContentView.findViewById(R.id.alert);
        //温度曲线图
        mLineChart = mContentView.findViewById(R.id.days_linechart);
        // The wrapper is set up once here; refreshUi only resets its data sets and draws new
        // lines.
        myLineChart = new MyLineChart(mLineChart);
        myLineChart.initLineChart();
        mTv_days15 = mContentView.findViewById(R.id.days15);
        //生活指数
        rv_liefIndex = mContentView.findViewById(R.id.life_index);
        //日历
        mIv_calendar = mContentView.findViewById(R.id.calendar);
        //农历
        mTv_nongli = mContentView.findViewById(R.id.nongli);
        //日期
        mTv_curDate = mContentView.findViewById(R.id.cur_date);
        //refresh获取焦点,自动转圈
        swipeRefresh.post(new Runnable() {
            // Posting defers the call until the layout is attached, so setRefreshing(true)
            // actually shows the spinner before the first load starts.
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
                onRequestStart();
            }
        });
    }

    /**
     * The first load goes through the default-city lookup instead of using the fields directly.
     */
    @Override
    public void onRequestStart() {
        getDefaultCity();
    }

    @Override
    public void onRequestEnd() {
    }

    //获取默认城市，没有则保存当前城市，然后请求天气
    public void getDefaultCity() {
        // The query runs on the IO scheduler and its callbacks run on the main thread, so they can
        // touch views and fields.
        cityInfoDao.getDefaultCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CityInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CityInfo cityInfo) {
                        JLog.i("onRequestStart", "onSuccess");
                        // Overwriting the fields here makes later swipe refreshes reload this
                        // stored city instead of the built-in default.
                        name = cityInfo.getName();
                        pid = cityInfo.getPid();
                        lon = cityInfo.getLon();
                        lat = cityInfo.getLat();
                        mPresenter.getCityWeather(name, pid, lon, lat);
                    }

                    @Override
                    public void onError(Throwable e) {
                        JLog.i("onRequestStart", "onError " + e.toString());
                        //没有默认城市，保存当前城市
                        CityInfo cityInfo = new CityInfo();
                        cityInfo.setName(name);
                        cityInfo.setPid(pid);
                        cityInfo.setLat(lat);
                        cityInfo.setLon(lon);
                        cityInfo.setRole(1);
                        // The save and the weather request are both started without waiting on
                        // each other, because the request only needs the field values.
                        mPresenter.saveCityInfo(cityInfo);
                        mPresenter.getCityWeather(name, pid, lon, lat);
                    }
                });
    }

    /**
     * The title shows the name field, which may still be the built-in default because
     * getDefaultCity answers asynchronously; refreshUi later replaces it with the returned
     * district.
     */
    @Override
    public void initLoad() {
        super.initLoad();
        //显示当前城市
        mTv_toolbarTitle.setText(name);
        // 生成一个布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_latest.setLayoutManager(layoutManager);//设置布局管理器
        latestAdapter = new LatestAdapter(getContext(), mList);
        rv_latest.setAdapter(latestAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);//设置布局管理器为横向
        rv_24hours.setLayoutManager(manager);//设置布局管理器
        hoursAdapter = new HoursAdapter(getContext(), hoursList);
        rv_24hours.setAdapter(hoursAdapter);

        // Six columns give one row for the six days that refreshUi takes from the daily list.
        GridLayoutManager daysLayoutmanager = new GridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_days.setLayoutManager(daysLayoutmanager);
        daysAdapter = new DaysAdapter(getContext(), dailyList);
        rv_days.setAdapter(daysAdapter);

        // Life indices are laid out two per row.
        GridLayoutManager lifeIndexLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_liefIndex.setLayoutManager(lifeIndexLayoutManager);
        lifeIndexAdapter = new LifeIndexAdapter(getContext(), lifeIndexList);
        rv_liefIndex.setAdapter(lifeIndexAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                JLog.i("initListener", "onRefresh");
                // A pull-to-refresh reloads the current fields without looking up the default city
                // again.
                mPresenter.getCityWeather(name, pid, lon, lat);
            }
        });
        // All these views are handled by this fragment's onClick, which tells them apart by view
        // id.
        mIm_toolbarIcon.setOnClickListener(this);
        mTv_alert.setOnClickListener(this);
        mTv_days15.setOnClickListener(this);
        mTv_aqi.setOnClickListener(this);
        mTv_today.setOnClickListener(this);
        mIv_calendar.setOnClickListener(this);

    }

    /**
     * Called by the presenter with a fresh result; it clears the error banner, fills every
     * section, then saves the city asynchronously.
     */
    @Override
    public void refreshUi(WeatherResult weatherResult) {
        JLog.logi("MainPageFragment", "refreshUI");
        mTv_noNetwork.setVisibility(View.GONE);
        //气象预警，本地不存在时保存到数据库
        alertInfo = weatherResult.getAlert();
        // The banner is shown only when the status equals "ok"; TextUtils.equals returns false for
        // a null status, so the banner is hidden in that case.
        if (TextUtils.equals(alertInfo.getStatus(), "ok")) {
            mTv_alert.setVisibility(View.VISIBLE);
            mTv_alert.setText(alertInfo.getTitleSub());
            // Saves the alert only if its id is not already stored, so repeated refreshes do not
            // insert duplicates.
            checkExist(alertInfo.getAlertId());
        } else {
            mTv_alert.setVisibility(View.GONE);
        }
        // Stops the spinner that was started by initView, update or a pull-down.
        swipeRefresh.setRefreshing(false);
        //toolbar
        mTv_toolbarTitle.setText(weatherResult.getDistrict());
        mTv_today.setText(weatherResult.getToday());
        WeatherResult.Realtime realtime = weatherResult.getRealtime();
        //更新时间
        mTv_update.setText(realtime.getCtime());
        //当前温度
        mTv_temperature.setText(realtime.getTemperature());
        //aqi,根据等级显示图标
        mTv_aqi.setText(realtime.getAqi().getAqi());
        // The icon resource is chosen by AQI level through AqiIcon.
        Drawable drawable = getResources().getDrawable(AqiIcon.getAQIIcon(realtime.getAqi().getLevel()));
        // setCompoundDrawables draws with the drawable's own bounds, so without a size the icon
        // would not show; here it is 60×60 pixels.
        drawable.setBounds(0, 0, 60, 60);
        mTv_aqi.setCompoundDrawables(drawable, null, null, null);
        //天气
        mTv_skycon.setText(realtime.getSkyconStr());
        //风速
        mTv_wind.setText(realtime.getDirection() + realtime.getWindlevel() + " | 湿度 " + realtime.getHumidity());
        //latest
        latestAdapter.setmList(weatherResult.getLatest());
        //sunset sunrise
        mTv_sunset.setText(weatherResult.getAstro().getSunset());
        mTv_sunrise.setText(weatherResult.getAstro().getSunrise());
        //24hours
        hoursAdapter.setmList(weatherResult.getHourly());
        // The static Weather holders pass data to other screens; for example, onClick checks
        // Weather.getAqi() before opening the AQI page.
        Weather.setHourlyList(weatherResult.getHourly());
        //days
        Weather.setDailies(weatherResult.getDaily());
        // This requires at least six daily entries; with fewer, subList throws
        // IndexOutOfBoundsException.
        daysAdapter.setmList(weatherResult.getDaily().subList(0, 6));
        //农历
        mTv_nongli.setText("农历" + weatherResult.getNongli().getnMonth() + weatherResult.getNongli().getnDate());
        //日期
        mTv_curDate.setText(weatherResult.getNongli().getTime() + " " + weatherResult.getNongli().getWeek());
        //更新空气质量数据源
        Weather.setAirQualityList(weatherResult.getAirQuality());
        Weather.setAqi(weatherResult.getRealtime().getAqi());
        // Each of the first six days gives one point per line, with x as the day index. For
        // example, if day 2 has daytime 30 and night 20, the code adds Entry(2, 30) to the red
        // line and Entry(2, 20) to the blue line.
        ArrayList<Entry> tempMax = new ArrayList<>();
        ArrayList<Entry> tempMin = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            WeatherResult.Daily daily = weatherResult.getDaily().get(i);
            tempMax.add(new Entry(i, daily.getTemperatures().getDaytime()));
            tempMin.add(new Entry(i, daily.getTemperatures().getNight()));
        }
        // Reset first so each refresh replaces the two lines instead of adding to them.
        myLineChart.resetLineDataSet();
        myLineChart.drawLine(tempMax, Color.parseColor("#ff0033"));
        myLineChart.drawLine(tempMin, Color.parseColor("#0099ff"));
        //生活指数
        lifeIndexAdapter.setmList(weatherResult.getLifeIndex());
        // A located city updates or inserts the single located row; any other city is matched by
        // pid against the saved cities.
        if (islocal) {
            setLocation(weatherResult);
        } else {
            checkExistInLocal(weatherResult);
        }
    }

    @Override
    public void outTime() {
        Toast.makeText(getContext(), "当前网络不可用", Toast.LENGTH_SHORT).show();
        mTv_noNetwork.setVisibility(View.VISIBLE);
        mTv_noNetwork.setText("当前网络不可用");
        swipeRefresh.setRefreshing(false);
    }

    /**
     * 查询预警是否已保存
     */
    public void checkExist(String alertID) {
        // A successful lookup means the alert is already stored and nothing is done; an error is
        // taken as "not stored".
        alertInfoDao.checkExist(alertID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AlertInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull AlertInfo alertInfo) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        //不存在，添加到数据库
                        mPresenter.saveAlert(alertInfo);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id among the views registered in initListener.
        switch (v.getId()) {
            case R.id.toolbar_icon:
                startActivity(new Intent(getContext(), ManagerActivity.class));
                break;
            case R.id.alert:
                new MyDialog.Builder(getContext())
                        .setTitle(alertInfo.getTitleSub())
                        .setMessage(alertInfo.getDescription() + "(来源：" + alertInfo.getSource() + ")")
                        .setCancelOutside(true)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.days15:
                startActivity(new Intent(getContext(), FifteendaysActivity.class));
                break;
            case R.id.aqi:
                // AQI data exists only after a successful refreshUi, so before that the click is
                // ignored.
                if (Weather.getAqi() == null) {
                    return;
                }
                startActivity(new Intent(getContext(), AqiActivity.class));
                break;
            // Both the date text and the calendar icon open the calendar page.
            case R.id.today:
            case R.id.calendar:
                startActivity(new Intent(getContext(), CalendarActivity.class));
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.toolbar_main_page, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; the call still returns the superclass result.
        if (item.getItemId() == R.id.toolbar_setting) {
            startActivity(new Intent(getContext(), SettingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 更新数据
     *
     * @param cityname  城市名称
     * @param pid       城市id
     * @param lon       经度
     * @param lat       纬度
     * @param isLocated 是否是定位数据
     */
    public void update(String cityname, String pid, String lon, String lat, boolean isLocated) {
        this.name = cityname;
        this.pid = pid;
        this.lon = lon;
        this.lat = lat;
        this.islocal = isLocated;
        mTv_toolbarTitle.setText(cityname);
        swipeRefresh.setRefreshing(true);
        mPresenter.getCityWeather(cityname, pid, lon, lat);

    }

    /**
     * 检测用户数据是否在本地数据库保存
     *
     * @param weatherResult 更新temperature数据
     */
    public void checkExistInLocal(WeatherResult weatherResult) {
        // The pid string is parsed as an Integer, so a non-numeric pid throws
        // NumberFormatException here. If the row exists, its temperature, range and sky fields are
        // updated by pid. If the lookup errors, a new row is inserted without a role.
        cityInfoDao.isExistInLocal(Integer.valueOf(weatherResult.getPid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CityInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull CityInfo cityInfo) {
                        mPresenter.updateCityInfo(weatherResult.getPid(),
                                weatherResult.getRealtime().getTemperature(),
                                weatherResult.getLatest().get(0).getTemperatureMin() + "~" +
                                        weatherResult.getLatest().get(0).getTemperatureMax(),
                                weatherResult.getRealtime().getSkycon(),
                                weatherResult.getRealtime().getSkyconStr());
                    }

                    @Override
                    public void onError(Throwable e) {
                        JLog.logi("onError", "不存在的保存当前的城市到数据库");
                        //保存当前城市信息到数据库
                        CityInfo cityInfo = new CityInfo();
                        cityInfo.setName(weatherResult.getDistrict());
                        cityInfo.setLat(weatherResult.getLat());
                        cityInfo.setLon(weatherResult.getLon());
                        cityInfo.setPid(weatherResult.getPid());
                        cityInfo.setTemperature(weatherResult.getRealtime().getTemperature());
                        cityInfo.setSkycon(weatherResult.getRealtime().getSkycon());
                        cityInfo.setSkyconStr(weatherResult.getRealtime().getSkyconStr());
                        cityInfo.setTemperatureRange(weatherResult.getLatest().get(0).getTemperatureMin() + "~" +
                                weatherResult.getLatest().get(0).getTemperatureMax());
                        mPresenter.saveCityInfo(cityInfo);  //保存当前城市到数据库
                    }
                });
    }

    /**
     * 定位城市信息
     */
    public void setLocation(WeatherResult weatherResult) {
        // Keeps one located-city row. If one is found, it is updated in place, keeping the fields
        // it already holds. If the lookup errors, a new row is built with islocal set to 1 and
        // inserted.
        cityInfoDao.getLoction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CityInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull CityInfo cityInfo) {
                        mLocationCityInfo = cityInfo;
                        // The name comes from the field set by update, not from the district in
                        // the result.
                        mLocationCityInfo.setName(name);
                        mLocationCityInfo.setLon(weatherResult.getLon());
                        mLocationCityInfo.setLat(weatherResult.getLat());
                        mLocationCityInfo.setPid(weatherResult.getPid());
                        mLocationCityInfo.setTemperature(weatherResult.getRealtime().getTemperature());
                        mLocationCityInfo.setSkycon(weatherResult.getRealtime().getSkycon());
                        mLocationCityInfo.setSkyconStr(weatherResult.getRealtime().getSkyconStr());
                        mLocationCityInfo.setTemperatureRange(weatherResult.getLatest().get(0).getTemperatureMin() + "~" +
                                weatherResult.getLatest().get(0).getTemperatureMax());
                        cityInfoDao.updateLocationCityInfo(mLocationCityInfo)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<Integer>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(Integer integer) {
                                        JLog.logi("定位", "更新本地定位信息");
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the update path, this row starts empty, so only the fields set
                        // below are filled.
                        mLocationCityInfo = new CityInfo();
                        mLocationCityInfo.setIslocal(1);
                        mLocationCityInfo.setName(name);
                        mLocationCityInfo.setLon(weatherResult.getLon());
                        mLocationCityInfo.setLat(weatherResult.getLat());
                        mLocationCityInfo.setPid(weatherResult.getPid());
                        mLocationCityInfo.setTemperature(weatherResult.getRealtime().getTemperature());
                        mLocationCityInfo.setSkycon(weatherResult.getRealtime().getSkycon());
                        mLocationCityInfo.setSkyconStr(weatherResult.getRealtime().getSkyconStr());
                        mLocationCityInfo.setTemperatureRange(weatherResult.getLatest().get(0).getTemperatureMin() + "~" +
                                weatherResult.getLatest().get(0).getTemperatureMax());
                        cityInfoDao.insertLocationCityInfo(mLocationCityInfo)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(Long aLong) {
                                        JLog.logi("定位", "插入本地定位信息");
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                    }
                });
    }
}
