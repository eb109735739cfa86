/*
 * Shows a month calendar, a header naming the displayed month, and the lunar date and time details
 * for today fetched through the Retrofit API. initView looks up the text views, initListener wires
 * the back and today taps, and initLoad builds the calendar and registers a page-change callback
 * that keeps the header in step. calendarView is only assigned in initCalendar, so the today tap
 * depends on initLoad having run. The lunar request is sent once with today's date, and only a
 * reply with status 1 changes the lunar text.
 */
package top.ralvozo.hxaitianqi.ui.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.weiget.CalendarView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.bean.NongliResult;
import top.ralvozo.hxaitianqi.common.BaseActivity;
import top.ralvozo.hxaitianqi.network.RetrofitConfig;

public class CalendarActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar mToolbar;
    private ImageView toolbarIcon;
    private TextView toolbarTitle;
    private TextView mTv_calendar,mTv_today, mTv_nongli, mTv_time;
    /**
     * Three patterns for the same date: "yyyy.MM.dd" for the selected day and the API request,
     * "yyyy.MM" for the opening month, and "yyyy年MM月" for the header text.
     */
    private SimpleDateFormat ymd, ym, sym;
    private String ymdstr, ymstr;
    private CalendarView calendarView;
    @Override
    public void initData() {
        super.initData();
    }
    @Override
    public void initView() {
        super.initView();
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        toolbarIcon = findViewById(R.id.toolbar_icon);
        toolbarIcon.setImageResource(R.mipmap.back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("生活日历");
        mTv_calendar = findViewById(R.id.calendar);
        mTv_today = findViewById(R.id.tv_today);
        mTv_nongli = findViewById(R.id.nongli);
        mTv_time = findViewById(R.id.time);
    }
    @Override
    public void initListener() {
        super.initListener();
        toolbarIcon.setOnClickListener(this);
        mTv_today.setOnClickListener(this);
    }
    @Override
    public void initLoad() {
        super.initLoad();
        initCalendar();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_icon:
                finish();
                break;
            case R.id.tv_today:
                // Relies on calendarView having been created in initCalendar during initLoad.
                calendarView.today();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.ui_calendar_activity;
    }
    public void initCalendar() {
        // Formatters are built here rather than as fields, so they only exist once initLoad has
        // run.
        ymd = new SimpleDateFormat("yyyy.MM.dd");
        ym = new SimpleDateFormat("yyyy.MM");
        sym = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date();
        ymdstr = ymd.format(date);
        ymstr = ym.format(date);
        // The header is set directly for the first page, because the page-change callback is
        // registered only further down.
        mTv_calendar.setText(sym.format(date));
        calendarView = findViewById(R.id.calendar_main);
        // The start and end bounds limit which months can be paged to; the chain opens on the
        // current month, marks today as the single selected date, and calls init() after the other
        // settings.
        calendarView.setStartEndDate("1949.1", "2049.12")
                .setInitDate(ymstr)
                .setSingleDate(ymdstr)
                .init();
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // Pads single-digit months so the header matches the "yyyy年MM月" format set at
                // start: month 3 of year Y shows Y年03月, while month 11 shows Y年11月.
                if (date[1]<10){
                    mTv_calendar.setText(date[0] + "年" + "0"+date[1] + "月");
                }else{
                    mTv_calendar.setText(date[0] + "年" + date[1] + "月");
                }
            }
        });
        // Only today's date is requested; paging or tapping days never sends a new lunar request.
        getNongLi(ymdstr);
    }
    //根据今天的日期获取农历和当日信息
    public void getNongLi(String ymdstr) {
        RetrofitConfig.getApi()
                .toNongLi(ymdstr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NongliResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(NongliResult nongliResult) {
                        // Only status 1 is treated as success; any other status leaves both text
                        // views unchanged.
                        if (nongliResult.getStatus() == 1) {
                            // The lunar month and day strings are joined directly with no
                            // separator, while time and week are separated by a space.
                            mTv_nongli.setText(nongliResult.getNongli().getnMonth() + nongliResult.getNongli().getnDate());
                            mTv_time.setText(nongliResult.getNongli().getTime() + " " + nongliResult.getNongli().getWeek());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
