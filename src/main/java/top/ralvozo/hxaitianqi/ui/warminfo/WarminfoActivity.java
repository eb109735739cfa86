/*
 * Shows saved alert history in a vertical list and lets a toolbar menu item delete all of it.
 * initView creates the adapter around this activity's alertInfo list, which the adapter keeps by
 * reference, so both work on one list. initLoad reads all rows through AlertInfoDao on the io
 * scheduler and hands them to the adapter on the main thread. clearAll deletes on io and then
 * empties that shared list. Both DAO calls need alertInfoDao from initLoad and the adapter from
 * initView.
 */
package top.ralvozo.hxaitianqi.ui.warminfo;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.common.BaseActivity;
import top.ralvozo.hxaitianqi.database.AlertInfo;
import top.ralvozo.hxaitianqi.database.AlertInfoDao;

public class WarminfoActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rv_warming;

    private WarmingAdapter warmingAdapter;
    private AlertInfoDao alertInfoDao;

    private Toolbar mToolbar;
    private ImageView mIm_toolbarIcon;
    private TextView mTv_toolbarTitle;

    /**
     * Becomes the adapter's backing list in initView, so each setmList call rewrites this same
     * object in place.
     */
    private List<AlertInfo> alertInfo = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ui_warminfo_activity;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initLoad() {
        super.initLoad();
        // subscribeOn(io) keeps the database read off the main thread, and observeOn(main) is
        // needed because setmList updates views. If the query fails, onError does nothing and the
        // list keeps its initially empty contents.
        alertInfoDao = Weather.getLocalDatabase().AlertInfoDao();
        alertInfoDao.getAlertInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<AlertInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<AlertInfo> alertInfos) {
                warmingAdapter.setmList(alertInfos);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        mToolbar = findViewById(R.id.toolbar);
        // Registering the toolbar as the action bar is what makes the menu from
        // onCreateOptionsMenu appear on it.
        setSupportActionBar(mToolbar);

        mIm_toolbarIcon = findViewById(R.id.toolbar_icon);
        mIm_toolbarIcon.setImageResource(R.mipmap.back);
        mTv_toolbarTitle = findViewById(R.id.toolbar_title);
        mTv_toolbarTitle.setText("预警历史");

        rv_warming = findViewById(R.id.rv_warming);

        // The adapter stores this list rather than copying it.
        warmingAdapter = new WarmingAdapter(WarminfoActivity.this, alertInfo);
        rv_warming.setAdapter(warmingAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WarminfoActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_warming.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initListener() {
        super.initListener();
        mIm_toolbarIcon.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.toolbar_warming, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned for every item, whether or not it is the clear item.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.toolbar_clear) {
            clearAll();
        }
        return true;
    }

    public void clearAll() {
        // Uses alertInfoDao assigned in initLoad, so this must not run before initLoad. The
        // Integer delivered on success is not used.
        alertInfoDao.clearAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        Toast.makeText(WarminfoActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                        // Because alertInfo is the adapter's own list, setmList first clears it
                        // and then adds from the same, now empty, list. With 3 rows shown, clear
                        // leaves 0, addAll adds 0, and the list redraws empty.
                        warmingAdapter.setmList(alertInfo);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_icon) {
            finish();
        }
    }
}
