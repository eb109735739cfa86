/*
 * Screen that lists the daily forecast. initData takes the daily list held by Weather. initView
 * sets up the toolbar with a back icon and title, attaches a vertical FifteenAdapter, and passes
 * it that list. initListener makes the toolbar icon close the screen. initView reads the lists
 * field, so it depends on initData having run first.
 */
package top.ralvozo.hxaitianqi.ui.dyas15;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.bean.WeatherResult;
import top.ralvozo.hxaitianqi.common.BaseActivity;

public class FifteendaysActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar mToolbar;
    private ImageView toolbarIcon;
    private TextView toolbarTitle;
    private RecyclerView mRv_days15;
    private FifteenAdapter fifteenAdapter;
    private List<WeatherResult.Daily> lists;

    @Override
    public void initData() {
        super.initData();
        // Uses whatever list Weather currently holds, because this screen does no loading of its
        // own.
        lists = Weather.getDailies();
    }

    @Override
    public void initLoad() {
        super.initLoad();
    }

    @Override
    public void initView() {
        super.initView();
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        toolbarIcon = findViewById(R.id.toolbar_icon);
        toolbarIcon.setImageResource(R.mipmap.back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("15日天气预报");
        mRv_days15 = findViewById(R.id.rv_days_15);
        fifteenAdapter = new FifteenAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv_days15.setLayoutManager(linearLayoutManager);
        mRv_days15.setAdapter(fifteenAdapter);
        // If initData has not run yet, lists is still null here, and the adapter's item count
        // would then throw.
        fifteenAdapter.setmList(lists);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbarIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The toolbar icon is the only view registered with this listener, and a click on it just
        // finishes the activity.
        if (v.getId() == R.id.toolbar_icon) {
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ui_fifteen_days_activity;
    }


}
