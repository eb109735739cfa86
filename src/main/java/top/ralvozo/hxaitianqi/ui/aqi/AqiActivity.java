/*
 * Shows the air-quality detail screen: an overall AQI value and label in a coloured header, a
 * two-column grid of pollutant readings and a horizontal strip of hourly AQI. The data is read
 * from static getters on Weather into fields in initData; no request is made here. initView fills
 * the hourly strip and initLoad fills the grid and header, and both read the fields initData sets,
 * so initData has to run before them. The toolbar icon closes the screen.
 */
package top.ralvozo.hxaitianqi.ui.aqi;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.bean.WeatherResult;
import top.ralvozo.hxaitianqi.common.BaseActivity;

public class AqiActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar mToolbar;
    private ImageView toolbarIcon;
    private TextView toolbarTitle;
    private RecyclerView mRv_aqi;
    private RecyclerView rv_hoursAqi;
    private AqiAdapter aqiAdapter;
    private HoursAqiAdapter hoursAqiAdapter;
    private TextView mTv_aqiValue;
    private TextView mTv_aqiItem;
    private LinearLayout mLl_topArea;
    /**
     * Starts as an empty list but is replaced in initData by the list Weather returns, so the
     * adapters end up holding that same list object.
     */
    private List<WeatherResult.AirQuality> airLists=new ArrayList<>();
    private List<WeatherResult.Hourly> hourlies=new ArrayList<>();
    /**
     * Has no default value; initLoad dereferences it directly, so Weather.getAqi() must return a
     * non-null object before this screen loads.
     */
    private WeatherResult.Aqi aqi;
    @Override
    public void initData() {
        super.initData();
        airLists= Weather.getAirQualityList();
        aqi=Weather.getAqi();
        hourlies=Weather.getHourlyList();
    }
    @Override
    public void initView() {
        super.initView();
        mToolbar=findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        toolbarIcon=findViewById(R.id.toolbar_icon);
        toolbarIcon.setImageResource(R.mipmap.back);
        toolbarTitle=findViewById(R.id.toolbar_title);
        toolbarTitle.setText("空气质量");
        mRv_aqi=findViewById(R.id.rv_aqi);
        aqiAdapter=new AqiAdapter(this);
        // Two columns scrolling vertically, so for example four pollutant readings fill two rows
        // of two.
        GridLayoutManager layoutManager=new GridLayoutManager(this,2,RecyclerView.VERTICAL,false);
        mRv_aqi.setLayoutManager(layoutManager);
        mRv_aqi.setAdapter(aqiAdapter);
        mTv_aqiValue=findViewById(R.id.aqi_value);
        mTv_aqiItem=findViewById(R.id.aqi_item);
        mLl_topArea=findViewById(R.id.top_area);
        rv_hoursAqi=findViewById(R.id.rv_hours_aqi);
        hoursAqiAdapter=new HoursAqiAdapter(this);
        LinearLayoutManager hoursLayoutManager=new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        rv_hoursAqi.setLayoutManager(hoursLayoutManager);
        rv_hoursAqi.setAdapter(hoursAqiAdapter);
        // The hourly list is handed over here rather than in initLoad; setmList keeps the
        // reference and redraws the strip.
        hoursAqiAdapter.setmList(hourlies);
    }
    @Override
    public void initListener() {
        super.initListener();
        toolbarIcon.setOnClickListener(this);
    }
    @Override
    public void initLoad() {
        super.initLoad();
        aqiAdapter.setmList(airLists);
        // Prefixing with an empty string makes setText take a String, so a numeric value is shown
        // as text rather than being read as a resource id.
        mTv_aqiValue.setText(""+aqi.getValue());
        mTv_aqiItem.setText(aqi.getAqi());
        // Levels 1 to 6 each get their own header colour, running from green at 1 through red at 4
        // to darker shades at 5 and 6; any other value, such as 0 or 7, falls to the grey default.
        switch (aqi.getLevel()){
            case 1:
                mLl_topArea.setBackgroundColor(Color.parseColor("#04D10C"));
                break;
            case 2:
                mLl_topArea.setBackgroundColor(Color.parseColor("#f6c667"));
                break;
            case 3:
                mLl_topArea.setBackgroundColor(Color.parseColor("#f39026"));
                break;
            case 4:
                mLl_topArea.setBackgroundColor(Color.parseColor("#ff0000"));
                break;
            case 5:
                mLl_topArea.setBackgroundColor(Color.parseColor("#990099"));
                break;
            case 6:
                mLl_topArea.setBackgroundColor(Color.parseColor("#993333"));
                break;
            default:
                mLl_topArea.setBackgroundColor(Color.parseColor("#999999"));
        }
    }
    @Override
    public void onClick(View view) {
        // Only the toolbar icon is registered with this listener, and tapping it finishes the
        // activity to go back.
        switch (view.getId()){
            case R.id.toolbar_icon:
                finish();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.ui_aqi_activity;
    }
}
